/*
 * Stand-in for Play Billing's BillingClient: the type the wallet screen's client is handed on as.
 * The one implementation is a4.b_2.
 */
package app.internal;

public abstract class BillingClient {
}
