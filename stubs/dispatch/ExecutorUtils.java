/* Stand-in for kotlinx.coroutines' Executor.asCoroutineDispatcher under another name. */
package dispatch;

import java.util.concurrent.Executor;

import coroutines.ExecutorDispatcher;

public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    public static ExecutorDispatcher toDispatcher(Executor executor) {
        return new ExecutorDispatcher(executor);
    }
}
