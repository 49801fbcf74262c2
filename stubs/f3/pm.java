// Stand-in for the Google Mobile Ads SDK (not served): hands an ad manager's load result to the caller's callback.
package f3;

import androidx.activity.result.c_2;

public class pm {
    public final c_2 callback;

    public pm(c_2 callback, String adUnitId) {
        this.callback = callback;
    }

    public void a(int code, String message) {
        callback.onAdFailedToLoad(code, message);
    }
}
