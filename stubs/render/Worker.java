/*
 * Stand-in for CameraView's WorkerHandler under a renamed name: execute runs a task on the shared
 * camera worker thread.
 */
package render;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Worker {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CameraViewWorker");
        thread.setDaemon(true);
        return thread;
    });

    private Worker() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
