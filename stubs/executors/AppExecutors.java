/* Stand-in for AndroidX ArchTaskExecutor's main-thread and IO executors under other names: hands on to androidx.arch.core.executor.ArchTaskExecutor. */
package executors;

import java.util.concurrent.Executor;

public final class AppExecutors {
    /** Runs on the main thread. */
    public static final Executor MAIN_EXECUTOR = androidx.arch.core.executor.ArchTaskExecutor.getMainThreadExecutor();
    /** Runs on the IO thread pool. */
    public static final Executor IO_EXECUTOR = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();

    private AppExecutors() {
    }
}
