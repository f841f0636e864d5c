/*
 * Stand-in for an ad SDK's task executor (ad SDK, not served): runs tasks on its executor.
 */
package adsinternal;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    private final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
