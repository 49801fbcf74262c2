/*
 * Checks the telemetry client pieces in a Robolectric environment. Calling d on a TelemetryClient
 * with a p_2 gives a task that has failed with a status exception. The service client built by
 * TelemetryClientBuilder is expected to answer fixed service strings and values, and to put its
 * api option into a bundle. Turning a binder into the service interface is checked for a local
 * interface, a remote binder and null.
 */
package app.telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.StatusException;

import p3.g_2;

import x2.ClientConfig;
import x2.p_2;
import x2.r_2;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private TelemetryServiceClient client(String api) {
        // Both callbacks are null here; the tests below call only the client's own methods.
        return new TelemetryClientBuilder().buildClient(context, Looper.getMainLooper(), new ClientConfig(), new r_2(api), null, null);
    }

    @Test
    public void submittedTelemetryFailsAsUnavailableWithoutPlayServices() {
        g_2<Void> task = new TelemetryClient(context, new r_2("wordup")).d(new p_2());
        assertFalse(task.isSuccessful());
        // The cause must be a StatusException whose status carries code 16.
        assertEquals(16, ((StatusException) task.exception).status.h);
    }

    @Test
    public void serviceClientAnswersItsServiceAndOptions() {
        TelemetryServiceClient client = client("wordup");
        // The test below attaches a local interface under the same string that w returns.
        assertEquals("com.google.android.gms.common.internal.service.IClientTelemetryService", client.w());
        assertEquals("com.google.android.gms.common.telemetry.service.START", client.x());
        assertEquals(203400000, client.m());
        assertArrayEquals(i3.d_2.b, client.r());
        assertTrue(client.y());
        assertEquals("wordup", client.t().getString("api"));
        // Null options leave the bundle empty instead of storing a null api entry.
        assertTrue(client(null).t().isEmpty());
    }

    @Test
    public void binderGivesTheServiceInterface() {
        TelemetryServiceClient client = client("wordup");
        Binder local = new Binder();
        ClientTelemetryService service = new ClientTelemetryService(local);
        // Attaching the interface under w's descriptor is what lets o hand back this same object
        // instead of a wrapper.
        local.attachInterface(service, client.w());
        assertSame(service, client.o(local));

        Binder remote = new Binder();
        // A binder with nothing attached is expected back inside a ClientTelemetryService wrapper
        // whose asBinder returns it unchanged.
        assertSame(remote, client.o(remote).asBinder());
        assertNull(client.o(null));
    }
}
