/* Stand-in for AndroidX ArchTaskExecutor's main-thread and IO executors under other names: hands on to androidx.arch.core.executor.ArchTaskExecutor. */
package app.arch;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** Runs on the main thread. */
    public static final Executor MAIN_EXECUTOR = androidx.arch.core.executor.ArchTaskExecutor.getMainThreadExecutor();
    /** Runs on the IO thread pool. */
    public static final Executor IO_EXECUTOR = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();

    private TaskExecutors() {
    }
}
