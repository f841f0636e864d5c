/*
 * Stand-in for Play Billing's BillingClient under its obfuscated name: the type the wallet screen
 * holds its client as. The one implementation is a4.b_2.
 */
package a4;

public abstract class a_2 extends app.internal.BillingClient {
}
