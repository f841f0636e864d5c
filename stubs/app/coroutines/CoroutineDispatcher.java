/* Stand-in for kotlinx.coroutines' CoroutineDispatcher under another name (see bp.w_2). */
package app.coroutines;

import java.util.concurrent.Executor;

public class CoroutineDispatcher extends coroutines.Dispatcher {
    public CoroutineDispatcher(Executor executor) {
        super(executor);
    }
}
