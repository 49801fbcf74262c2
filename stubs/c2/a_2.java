// Stand-in for the Google Mobile Ads SDK's initialisation status (the SDK is not served).
package c2;

public class a_2 {
}
