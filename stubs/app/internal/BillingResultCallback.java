/*
 * Stand-in for Play Billing's BillingClientStateListener: told the result of connecting the
 * billing client to the store.
 */
package app.internal;

public interface BillingResultCallback {
    void onPurchaseResult(BillingResult result);
}
