// Stand-in for Google Play services (not served), answering as a phone without Play services: the entry to a Play services API. Without Play services every call fails at once with
// status 16, API unavailable.
package v2;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import app.api.ClientApi;
import app.api.StatusException;

public class c_2<O extends ClientApi.ApiOptions> {
    public final ClientApi<O> api;

    public c_2(Context context, ClientApi<O> api, O options, a_2 settings) {
        this.api = api;
    }

    /** Runs a call of the given kind (2 is a write). */
    public <R> p3.g_2<R> c(int kind, w2.k_2<?, R> call) {
        return new p3.g_2<>(null, new StatusException(new Status(16, "API unavailable: " + api.name)));
    }

    public static class a_2 {
        public static final a_2 b = new a_2();
    }
}
