// Stand-in for the Google Mobile Ads SDK (not served): the background executor.
package f3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ba0 {
    public static final Executor b = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ad-load");
        thread.setDaemon(true);
        return thread;
    });
}
