/* Stand-in for kotlinx.coroutines' CoroutineDispatcher under another name (see bp.w_2). */
package coroutines;

import java.util.concurrent.Executor;

public class Dispatcher extends CoroutineDispatcher {
    public Dispatcher(Executor executor) {
        super(executor);
    }
}
