// Stand-in for the Google Mobile Ads SDK (not served): the flag registry and its reader.
package f3;

import android.content.Context;

public class qr {
    /** Whether an app-open load runs on the background executor. */
    public static final kr Z7 = new kr();

    public static void c(Context context) {
    }

    public Object a(kr flag) {
        return flag.h();
    }
}
