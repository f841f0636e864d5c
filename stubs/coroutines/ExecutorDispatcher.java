/* Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher under another name: a dispatcher over one Executor, and the class of every dispatcher made from one, so it is an instance of each dispatcher name (see bp.w_2). */
package coroutines;

import java.util.concurrent.Executor;

public class ExecutorDispatcher extends app.coroutines.CoroutineDispatcher {
    public ExecutorDispatcher(Executor executor) {
        super(executor);
    }
}
