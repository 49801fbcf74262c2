/*
 * Describes how to bind to the client telemetry service: the interface name and action string to
 * use, the features it offers, and the extra bundle to send. o turns the bound IBinder into a
 * ClientTelemetryService. It reuses the local interface when queryLocalInterface returns one and
 * otherwise wraps the binder.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Objects;

import w2.FailureListener;

import x2.f_2;
import x2.r_2;

public final class TelemetryServiceClient extends f_2 {

    public final r_2 clientOptions;

    public TelemetryServiceClient(Context context, Looper looper, x2.ClientConfig clientSettings, r_2 options, w2.ConnectionCallback connectionCallbacks, FailureListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.clientOptions = options;
    }

    @Override
    public final Bundle t() {
        Objects.requireNonNull(clientOptions);
        Bundle bundle = new Bundle();
        String api = clientOptions.b;
        // The "api" key is added only when clientOptions.b is set; otherwise the bundle is empty.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final int m() {
        return 203400000;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder yields null rather than a wrapper.
        if (iBinder == null) {
            return null;
        }
        // This descriptor must match the string returned by w(), because both name the same
        // interface.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof ClientTelemetryService ? (ClientTelemetryService) queryLocalInterface : new ClientTelemetryService(iBinder);
    }

    @Override
    public final u2.ApiFeature[] r() {
        return i3.d_2.b;
    }

    @Override
    public final String w() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String x() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean y() {
        return true;
    }
}
