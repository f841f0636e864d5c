/*
 * Stand-in for Play Billing's SKU details timeout under its obfuscated name: tells the waiting
 * callback that the store did not answer in time.
 */
package app.internal;

import app.billing.CallbackDispatcher;

public final class t_2 implements Runnable {
    public final CallbackDispatcher callback;

    public t_2(CallbackDispatcher callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.launchBillingFlow(FlowResultCode.SERVICE_TIMEOUT, null);
    }
}
