/*
 * Stand-in for Play Billing's BillingResult: a response code and a debug message. a4.e_2 is the
 * same result under its obfuscated name, and FlowResultCode fills both forms.
 */
package app.internal;

public class BillingResult {
    public int responseCode;
    public String debugMessage;
}
