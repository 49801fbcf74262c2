/*
 * Checks the client API glue. A legacy build call reaches the builder behind TelemetryClient.API
 * and keeps the options it was given. A builder that does not supply its own buildClient refuses
 * the legacy path. MissingFeatureException and StatusException put their messages together from a
 * feature's name and version, or from a status code and message.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.telemetry.TelemetryClient;
import app.telemetry.TelemetryServiceClient;

import u2.ApiFeature;

import x2.ClientConfig;
import x2.r_2;

@RunWith(RobolectricTestRunner.class)
public class ClientApiTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void legacyBuildHandsOnToTheApisClientBuilder() {
        ClientApi<r_2> api = TelemetryClient.API;
        assertEquals("ClientTelemetry.API", api.name);
        // The ApiClient callbacks are passed where the w2 callbacks are expected; the interfaces
        // can only be passed there because they extend them.
        Object client = api.clientBuilder.buildClientLegacy(context, Looper.getMainLooper(), new ClientConfig(), new r_2("wordup"),
                new ApiClient.ConnectionCallback() {
                }, new ApiClient.FailureListener() {
                });
        // The r_2 options passed in must reach the built client unchanged.
        assertEquals("wordup", ((TelemetryServiceClient) client).clientOptions.b);
        assertNotNull(ClientApi.ApiOptions.NO_OPTIONS);
    }

    @Test
    public void builderWithoutItsOwnBuildClientRefuses() {
        // An anonymous subclass that overrides nothing, so buildClientLegacy has no buildClient of
        // its own to reach.
        ClientApi.AbstractClientBuilder<TelemetryServiceClient, ClientApi.ApiOptions.NoOptions> builder =
                new ClientApi.AbstractClientBuilder<TelemetryServiceClient, ClientApi.ApiOptions.NoOptions>() {
                };
        assertThrows(UnsupportedOperationException.class, () -> builder.buildClientLegacy(context, Looper.getMainLooper(),
                new ClientConfig(), ClientApi.ApiOptions.NO_OPTIONS, null, null));
    }

    @Test
    public void exceptionMessages() {
        assertEquals("Missing CLIENT_TELEMETRY v1", new MissingFeatureException(new ApiFeature("CLIENT_TELEMETRY", 1)).getMessage());
        // A null feature is written as "null", not rejected.
        assertEquals("Missing null", new MissingFeatureException(null).getMessage());
        assertEquals("7: Network error", new StatusException(new Status(7, "Network error")).getMessage());
        // A null status message leaves only the code, the colon and a space.
        assertEquals("7: ", new StatusException(new Status(7, null)).getMessage());
    }
}
