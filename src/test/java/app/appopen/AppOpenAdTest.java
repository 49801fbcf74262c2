/*
 * Checks the entry checks of AppOpenAd.load and where its failure callback runs. On the main
 * thread the failure arrives before load returns, with code 3. Null arguments and calls from
 * another thread are rejected before any callback. With the two static flags set, the callback
 * arrives on a background thread instead. Each test uses its own Callback, whose latch shows
 * whether and when the failure came in.
 */
package app.appopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import f3.qr;
import f3.zs;

import x1.e_2;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Records the load's failure, and the thread it arrived on. */
    static class Callback extends AppOpenAd.LoadCallback {
        /**
         * Counted down once, on the first failure, so a count of 0 proves the callback ran.
         */
        final CountDownLatch done = new CountDownLatch(1);
        int code;
        Thread thread;

        @Override
        public void onAdFailedToLoad(int code, String message) {
            this.code = code;
            this.thread = Thread.currentThread();
            done.countDown();
        }
    }

    private void load(Context context, String adUnitId, Callback callback) {
        // Every test loads with the same request and the same fixed argument 1; only the context
        // and ad unit vary.
        AppOpenAd.load(context, adUnitId, new e_2(new e_2.a_2()), 1, callback);
    }

    @Test
    public void loadOnMainThreadReportsNoAdToCallback() {
        Callback callback = new Callback();
        load(context, "ad-unit", callback);
        // The count is read without waiting, so it is 0 only if the callback ran before load
        // returned.
        assertEquals(0, callback.done.getCount());
        assertEquals(3, callback.code);
    }

    @Test
    public void loadChecksArgumentsAndThread() throws Exception {
        assertEquals("Context cannot be null.", assertThrows(NullPointerException.class, () -> load(null, "ad-unit", new Callback())).getMessage());
        assertEquals("adUnitId cannot be null.", assertThrows(NullPointerException.class, () -> load(context, null, new Callback())).getMessage());
        Callback callback = new Callback();
        // FutureTask runs load on a new thread, and get rethrows whatever that thread threw,
        // wrapped so that the cause holds the original message.
        FutureTask<Void> offMain = new FutureTask<>(() -> load(context, "ad-unit", callback), null);
        new Thread(offMain).start();
        Exception failure = assertThrows(Exception.class, offMain::get);
        assertEquals("#008 Must be called on the main UI thread.", failure.getCause().getMessage());
        // The thread check fails before the callback, so the latch is never counted down.
        assertEquals(1, callback.done.getCount());
    }

    @Test
    public void flaggedLoadRunsOnBackgroundExecutor() throws Exception {
        // Both flags are static, so the finally block puts them back to false and the other tests
        // still see the default path.
        zs.d.value = true;
        qr.Z7.value = true;
        try {
            Callback callback = new Callback();
            load(context, "ad-unit", callback);
            // Delivery is now asynchronous, so the test waits up to 10 seconds rather than reading
            // the count at once.
            assertTrue(callback.done.await(10, TimeUnit.SECONDS));
            assertEquals(3, callback.code);
            assertFalse(callback.thread == Looper.getMainLooper().getThread());
        } finally {
            zs.d.value = false;
            qr.Z7.value = false;
        }
    }
}
