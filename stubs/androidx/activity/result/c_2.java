// Stand-in for the Google Mobile Ads SDK (not served): the base of an ad load callback.
package androidx.activity.result;

public abstract class c_2 {
    /** No ad was loaded: code 3 is "no fill". */
    public void onAdFailedToLoad(int code, String message) {
    }
}
