// Stand-in for the Google Mobile Ads SDK (not served): its crash reporter, which logs.
package f3;

import android.content.Context;
import android.util.Log;

public class k50 {
    public static k50 b(Context context) {
        return new k50();
    }

    public void a(Throwable throwable, String tag) {
        Log.e(tag, "Ad load failed", throwable);
    }
}
