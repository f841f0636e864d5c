/*
 * Stand-in for Play Billing's consume request: the token of the purchase to consume.
 */
package app.internal;

public class ConsumeRequest {
    public String purchaseToken;
}
