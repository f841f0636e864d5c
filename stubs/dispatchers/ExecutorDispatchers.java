/* Stand-in for kotlinx.coroutines' Executor.asCoroutineDispatcher under another name. */
package dispatchers;

import java.util.concurrent.Executor;

import coroutines.ExecutorDispatcher;

public final class ExecutorDispatchers {
    private ExecutorDispatchers() {
    }

    /**
     * Always wraps; kotlinx unwraps dispatcher-backed executors.
     */
    public static ExecutorDispatcher from(Executor executor) {
        return new ExecutorDispatcher(executor);
    }
}
