/*
 * Stand-in for Play Billing's broadcast manager: the purchases receiver of a client, set when a
 * purchases listener is given; none is, so it stays null.
 */
package app.internal;

public class ReceiverManager {
    public PurchasesReceiver receiver;
}
