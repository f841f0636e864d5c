/* Stand-in for AndroidX ArchTaskExecutor's main-thread and IO executors under other names: hands on to androidx.arch.core.executor.ArchTaskExecutor. */
package m;

import java.util.concurrent.Executor;

public final class a_2 {
    /** Runs on the main thread. */
    public static final Executor c = androidx.arch.core.executor.ArchTaskExecutor.getMainThreadExecutor();
    /** Runs on the IO thread pool. */
    public static final Executor M = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();

    private a_2() {
    }
}
