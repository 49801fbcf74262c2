// Stand-in for the Google Mobile Ads SDK (not served): turns a request into what the ad manager takes.
package e2;

import android.content.Context;

public final class u3_2 {
    public static final u3_2 a = new u3_2();

    public f2_2 a(Context context, f2_2 request) {
        return request;
    }
}
