// Stand-in for the Google Mobile Ads SDK's initialiser (the SDK is not served): it reports at once
// that initialisation finished, with no ad adapters.
package androidx.appcompat.widget;

import android.content.Context;

public final class o_2 {
    public static void a(Context context, c2.b_2 listener) {
        listener.a(new c2.a_2());
    }
}
