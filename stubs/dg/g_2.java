/*
 * Stand-in for Play Core's completion-listener entry under its obfuscated name: runs an
 * OnCompleteListener for a task on the given executor.
 */
package dg;

import java.util.concurrent.Executor;

public final class g_2<T> {
    public final Executor executor;
    public final a_2 listener;

    public g_2(Executor executor, a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void run(p task) {
        executor.execute(() -> listener.a(task));
    }
}
