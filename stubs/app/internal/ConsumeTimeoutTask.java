/*
 * Stand-in for Play Billing's consume timeout: runs when the store did not answer a consume call
 * in time. The listener is only checked, as the consume call itself does.
 */
package app.internal;

import java.util.Objects;

import listeners.ConsumeListener;

public final class ConsumeTimeoutTask implements Runnable {
    public final ConsumeListener listener;
    public final ConsumeRequest request;
    public final int kind;

    public ConsumeTimeoutTask(ConsumeListener listener, ConsumeRequest request, int kind) {
        this.listener = listener;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        BillingOutcome outcome = BillingOutcomes.timeoutOutcome;
        Objects.requireNonNull(listener);
    }
}
