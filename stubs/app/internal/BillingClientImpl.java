/*
 * Stand-in for Play Billing's BillingClientImpl: the client's context, its store service, the
 * library version it reports, and the runner that submits store calls with a timeout. The service
 * is only set once a store is bound, which never happens here, so the client is never ready and
 * answers unpaid.
 */
package app.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import billingservice.BillingService;

public abstract class BillingClientImpl extends a4.a_2 {
    public final Context context;
    public BillingService service;
    /** The billing library version sent with each request. */
    public final String libraryVersion = "3.0.3";
    /** Whether the store takes an extra-parameters bundle with its calls. */
    public boolean extraParamsSupported;
    /** Holds the receiver that purchase updates go to. */
    public final ReceiverManager receiverManager = new ReceiverManager();
    /** Where results are reported. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public BillingClientImpl(Context context) {
        this.context = context;
    }

    /** Ready once a store service is bound. */
    public boolean isReady() {
        return service != null;
    }

    /** The handler that timeout callbacks run on: the calling thread's, else the main one. */
    public Handler getExecutorService() {
        Looper looper = Looper.myLooper();
        return looper == null ? mainHandler : new Handler(looper);
    }

    /**
     * Runs callable on the client's executor. If it has not finished after the timeout it is
     * cancelled and onTimeout runs on handler. Returns null when it can't be submitted.
     */
    public Future executeWithTimeout(Callable callable, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        final Future future;
        try {
            synchronized (this) {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
                }
            }
            future = executor.submit(callable);
        } catch (Exception e) {
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, (long) (timeoutMillis * 0.95d));
        return future;
    }

    /** A store call that could not be submitted leaves nothing to wait for; the caller moves on. */
    public void handleSubmitFailure() {
    }
}
