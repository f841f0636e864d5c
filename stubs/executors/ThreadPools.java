/* Stand-in for AndroidX ArchTaskExecutor's main-thread and IO executors under other names: hands on to androidx.arch.core.executor.ArchTaskExecutor. */
package executors;

import java.util.concurrent.Executor;

public final class ThreadPools {
    /** Runs on the main thread. */
    public static final Executor MAIN = androidx.arch.core.executor.ArchTaskExecutor.getMainThreadExecutor();
    /** Runs on the IO thread pool. */
    public static final Executor IO = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();

    private ThreadPools() {
    }
}
