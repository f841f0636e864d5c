/* Stand-in for kotlinx.coroutines' CoroutineDispatcher under another name (see bp.w_2). */
package coroutines;

import java.util.concurrent.Executor;

public class CoroutineDispatcher extends bp.w_2 {
    public CoroutineDispatcher(Executor executor) {
        super(executor);
    }
}
