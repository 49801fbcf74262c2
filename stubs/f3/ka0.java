// Stand-in for the Google Mobile Ads SDK (not served): its logger.
package f3;

import android.util.Log;

public final class ka0 {
    public static void i(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
