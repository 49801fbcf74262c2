package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class ConstrainedWorkerRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final t4.ResultFuture callback;

    public ConstrainedWorkerRunnable(ConstraintTrackingWorker worker, t4.ResultFuture callback) {
        this.worker = worker;
        this.callback = callback;
    }

    // Retries the worker if its constraints became unmet, otherwise hands the future over.
    @Override
    public void run() {
        Object lock = this.worker.m;
        // The flag check and whichever call follows both run while the lock taken from the worker
        // is held, so they form one step.
        synchronized (lock) {
            if (this.worker.n) {
                this.worker.b();
            } else {
                this.worker.o.m(this.callback);
            }
        }
    }
}
