/*
 * Stand-in for Play Billing's result of a store call as the consume path reports it: a response
 * code.
 */
package app.internal;

public class BillingOutcome {
    public final int responseCode;

    public BillingOutcome(int responseCode) {
        this.responseCode = responseCode;
    }
}
