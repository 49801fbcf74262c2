// Stand-in for the Google Mobile Ads SDK's response info (the SDK is not served).
package x1;

public class o_2 {
}
