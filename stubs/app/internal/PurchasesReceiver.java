/*
 * Stand-in for Play Billing's purchases broadcast receiver: the listener that purchase updates go
 * to.
 */
package app.internal;

public class PurchasesReceiver {
    public final a4.g_2 listener;

    public PurchasesReceiver(a4.g_2 listener) {
        this.listener = listener;
    }
}
