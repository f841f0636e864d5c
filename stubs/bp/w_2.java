/*
 * Stand-in for kotlinx.coroutines' CoroutineDispatcher under its obfuscated name. The app only
 * hands dispatchers to the paging builders, so this one just carries the Executor they run on.
 * The other dispatcher names (coroutines.CoroutineDispatcher, Dispatcher, app.coroutines.CoroutineDispatcher,
 * ExecutorDispatcher)
 * extend it in a line; every dispatcher made from an executor is a coroutines.ExecutorDispatcher.
 */
package bp;

import java.util.concurrent.Executor;

public class w_2 {
    public final Executor executor;

    public w_2(Executor executor) {
        this.executor = executor;
    }
}
