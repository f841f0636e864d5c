/* Stand-in for AndroidX ArchTaskExecutor's main-thread and IO executors under other names: hands on to androidx.arch.core.executor.ArchTaskExecutor. */
package executor;

import java.util.concurrent.Executor;

public final class ArchTaskExecutor {
    /** Runs on the main thread. */
    public static final Executor mainThreadExecutor = androidx.arch.core.executor.ArchTaskExecutor.getMainThreadExecutor();
    /** Runs on the IO thread pool. */
    public static final Executor ioThreadExecutor = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();

    private ArchTaskExecutor() {
    }
}
