/*
 * Sends client telemetry data through a single call: d builds a task request that carries the data
 * and one required feature, then submits it with c using code 2.
 */
package app.telemetry;

import android.content.Context;

import app.api.ClientApi;

import e2.j2_2;

import p3.g_2;

import w2.k_2;

import x2.p_2;
import x2.q_2;
import x2.r_2;

public final class TelemetryClient extends v2.c_2<r_2> implements q_2 {
    public static final ClientApi<r_2> API = new ClientApi<>("ClientTelemetry.API", new TelemetryClientBuilder(), new ClientApi.ClientKey<>());

    public TelemetryClient(Context context, r_2 options) {
        super(context, API, options, v2.c_2.a_2.b);
    }

    public final g_2<Void> d(final p_2 telemetryData) {
        k_2.a_2 builder = new k_2.a_2<>();
        builder.c = new u2.ApiFeature[]{i3.d_2.a};
        builder.b = false;
        builder.a = new j2_2(telemetryData);
        return c(2, builder.a());
    }
}
