/*
 * Checks how ConstrainedWorkerRunnable settles a ConstraintTrackingWorker's own future from a
 * delegate future. When constraints are met, the delegate's result is passed on. Once the worker
 * is told its constraints are unmet, the result is retry. JUnit builds a fresh instance for each
 * test, so each test gets its own worker and delegate.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ConstrainedWorkerRunnableTest {

    /**
     * The executor Runnable::run runs each task at once on the calling thread, so run() has
     * already settled mFuture when the test calls get.
     */
    private final ConstraintTrackingWorker worker = new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(),
            new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                    0, Runnable::run, null, WorkerFactory.getDefaultWorkerFactory(), null, null));
    /**
     * The future that run reads the delegate's result from; only the first test completes it, by
     * hand.
     */
    private final SettableFuture<ListenableWorker.Result> delegate = SettableFuture.create();

    @Test
    public void metConstraintsHandOnTheDelegatesResult() throws Exception {
        delegate.set(ListenableWorker.Result.success());
        new ConstrainedWorkerRunnable(worker, delegate).run();
        // The success that the delegate was given must come through unchanged.
        assertEquals(ListenableWorker.Result.success(), worker.mFuture.get());
    }

    @Test
    public void unmetConstraintsRetry() throws Exception {
        // Marking the constraints unmet before run is enough for retry, even though the delegate
        // is never completed in this test.
        worker.onAllConstraintsNotMet(Collections.emptyList());
        new ConstrainedWorkerRunnable(worker, delegate).run();
        assertEquals(ListenableWorker.Result.retry(), worker.mFuture.get());
    }
}
