/*
 * Stand-in for Play Billing's ready-made results of the consume path.
 */
package app.internal;

public final class BillingOutcomes {
    public static final BillingOutcome errorOutcome = new BillingOutcome(6);
    public static final BillingOutcome timeoutOutcome = new BillingOutcome(-3);
}
