/*
 * Stand-in for an ad SDK's executors (ad SDK, not served): the background one runs tasks on a
 * small pool.
 */
package adsinternal;

import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final TaskExecutor backgroundExecutor = new TaskExecutor(Executors.newCachedThreadPool());

    private AdExecutors() {
    }
}
