/*
 * Wraps a binder as the telemetry service interface; asBinder returns the same binder the
 * constructor was given.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The telemetry service's interface over its binder.
 */
public class ClientTelemetryService implements IInterface {
    public final IBinder remote;

    public ClientTelemetryService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
