/*
 * Builds a TelemetryServiceClient from the arguments the client API framework passes, handing each
 * one unchanged to the client's constructor, so the r_2 options end up as the client's own
 * options.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import app.api.ClientApi;

import x2.r_2;

/**
 * Builds the client that TelemetryClient.API names.
 */
public final class TelemetryClientBuilder extends ClientApi.AbstractClientBuilder<TelemetryServiceClient, r_2> {
    @Override
    public TelemetryServiceClient buildClient(Context context, Looper looper, x2.ClientConfig config, r_2 options,
                                              w2.ConnectionCallback connectionCallback,
                                              w2.FailureListener failureListener) {
        return new TelemetryServiceClient(context, looper, config, options, connectionCallback, failureListener);
    }
}
