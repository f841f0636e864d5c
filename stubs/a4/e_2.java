/*
 * Stand-in for Play Billing's BillingResult under its obfuscated name: a response code (a) and a
 * debug message (b).
 */
package a4;

public class e_2 extends app.internal.BillingResult {
    public int a;
    public String b;
}
