/* Stand-in for kotlinx.coroutines' Executor.asCoroutineDispatcher under its obfuscated name. */
package be;

import java.util.concurrent.Executor;

import coroutines.ExecutorDispatcher;

public final class r2 {
    private r2() {
    }

    public static ExecutorDispatcher i(Executor executor) {
        return new ExecutorDispatcher(executor);
    }
}
