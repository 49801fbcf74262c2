package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstrainedWorkerRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture<ListenableWorker.Result> callback;

    public ConstrainedWorkerRunnable(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.Result> callback) {
        this.worker = worker;
        this.callback = callback;
    }

    // Retries the worker if its constraints became unmet, otherwise hands the future over.
    @Override
    public void run() {
        // The flag check and whichever call follows both run while the worker's lock is held, so
        // they form one step.
        synchronized (this.worker.mLock) {
            if (this.worker.mAreConstraintsUnmet) {
                this.worker.setFutureRetry();
            } else {
                this.worker.mFuture.setFuture(this.callback);
            }
        }
    }
}
