// Stand-in for the Google Mobile Ads SDK (not served): an ad size; c() is the app-open size.
package e2;

public class v3_2 {
    public static v3_2 c() {
        return new v3_2();
    }
}
