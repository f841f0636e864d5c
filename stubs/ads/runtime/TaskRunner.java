/*
 * Stand-in for AdColony's task scheduling under a renamed name (ad SDK, not served): runLater runs
 * a task on one background thread after a delay. Timeout measures a time span from its creation;
 * TrackedTask is a task that tells whether it has run.
 */
package ads.runtime;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class TaskRunner {
    static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ads-task-runner");
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskRunner() {
    }

    public interface TrackedTask extends Runnable {
        boolean isDone();
    }

    public static class Timeout {
        public final long timeoutMs;
        public final long deadline;

        public Timeout(long timeoutMs) {
            this.timeoutMs = timeoutMs;
            this.deadline = System.currentTimeMillis() + timeoutMs;
        }

        public boolean isExpired() {
            return System.currentTimeMillis() >= deadline;
        }

        /** Milliseconds left until the deadline, never below zero. */
        public long remaining() {
            return Math.max(0L, deadline - System.currentTimeMillis());
        }
    }

    public static void runLater(Runnable task, long delayMs) {
        EXECUTOR.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
