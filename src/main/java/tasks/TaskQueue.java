/*
 * Runs tasks one at a time on its executor, in the order they were queued.
 */
package tasks;

import java.util.concurrent.Executor;

public class TaskQueue {
    /** One unit of work; its return value is not used by the queue. */
    public interface Task {
        Object execute();
    }

    private final Executor executor;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public void run(final Task task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (TaskQueue.this) {
                    task.execute();
                }
            }
        });
    }
}
