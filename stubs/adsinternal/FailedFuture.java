/*
 * Stand-in for an ad SDK's failed future (ad SDK, not served): a result that is already done with
 * the given error, handed on to Guava's immediate failed future.
 */
package adsinternal;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FailedFuture implements ResultFuture<Object> {
    private final ListenableFuture<Object> delegate;

    public FailedFuture(Throwable error) {
        this.delegate = Futures.immediateFailedFuture(error);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws ExecutionException, InterruptedException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
