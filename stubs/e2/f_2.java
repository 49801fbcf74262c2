// Stand-in for the Google Mobile Ads SDK (not served): builds an app-open ad manager for an ad unit.
package e2;

import android.content.Context;

public class f_2 {
    public f_2(l_2 clientApi, Context context, v3_2 adSize, String adUnitId, f3.m10 adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new j0_2();
    }
}
