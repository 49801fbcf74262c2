// Stand-in for the Google Mobile Ads SDK's request details (the SDK is not served).
package e2;

public class f2_2 {
}
