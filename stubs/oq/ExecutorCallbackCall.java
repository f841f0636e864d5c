/*
 * Stand-in for Retrofit's ExecutorCallbackCall: the same call, with its callbacks run on the
 * callback executor (the main thread); a reply that arrives after cancel() is reported as a failure.
 */
package oq;

import java.io.IOException;
import java.util.concurrent.Executor;

final class ExecutorCallbackCall<T> extends AbstractCall<T> {
    private final Executor callbackExecutor;
    private final b_2<T> delegate;

    ExecutorCallbackCall(Executor callbackExecutor, b_2<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void J(final d_2<? super T> callback) {
        // Retrofit rejects a null callback here with a NullPointerException. This stub accepts it,
        // and a null fails only later, inside the runnable on the callback executor.
        final d_2 target = callback;
        final b_2<T> self = this;
        delegate.J(new d_2<T>() {
            @Override
            public void i(b_2<T> call, final a0_2<T> response) {
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate.isCanceled()) {
                            target.d(self, new IOException("Canceled"));
                        } else {
                            target.i(self, response);
                        }
                    }
                });
            }

            @Override
            public void d(b_2<T> call, final Throwable t) {
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        target.d(self, t);
                    }
                });
            }
        });
    }

    @Override
    public a0_2<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }
}
