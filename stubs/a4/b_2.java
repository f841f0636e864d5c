/*
 * Stand-in for Play Billing's BillingClientImpl under its obfuscated name: the capability flags
 * the purchase flow checks, its handler, the connection to the store and the report of a result
 * to the purchases listener. No Play Store runs here, so connecting answers that billing is
 * unavailable, the client is never ready, and every purchase ends unpaid.
 */
package a4;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import app.internal.BillingClientImpl;
import app.internal.BillingResultCallback;
import app.internal.FlowResultCode;

public class b_2 extends BillingClientImpl {
    /** The billing library version sent with each request. */
    public final String b = libraryVersion;
    /** Where results are reported. */
    public final Handler c = mainHandler;
    public final Context N;
    public final g_2 listener;
    /** Subscriptions supported. */
    public boolean Q;
    /** Extra parameters supported. */
    public boolean S;
    /** Pending purchases supported. */
    public boolean T;
    /** Offer tokens supported. */
    public boolean V;
    /** Package names supported. */
    public boolean W;
    /** Multi-item purchases supported. */
    public boolean X;
    /** Pending purchases enabled by the app. */
    public boolean Y;

    public b_2(Context context, g_2 listener) {
        super(context);
        this.N = context;
        this.listener = listener;
    }

    /** Connects to the store; without one the callback hears that billing is unavailable. */
    public void startConnection(final BillingResultCallback callback) {
        c.post(new Runnable() {
            @Override
            public void run() {
                callback.onPurchaseResult(isReady() ? FlowResultCode.OK : FlowResultCode.BILLING_UNAVAILABLE);
            }
        });
    }

    public boolean v() {
        return isReady();
    }

    /** Reports a result to the purchases listener, with no purchases. */
    public void L(final e_2 result) {
        c.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.t(result, null);
                }
            }
        });
    }

    /** The result when a store call could not be submitted. */
    public e_2 M() {
        return v() ? FlowResultCode.ERROR : FlowResultCode.SERVICE_DISCONNECTED;
    }

    public Handler K() {
        return getExecutorService();
    }

    public Future N(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return executeWithTimeout(callable, timeoutMillis, onTimeout, handler);
    }
}
