/*
 * Stand-in for Play Billing's ConsumeResponseListener: what is told that a consume call finished.
 * The app's listener does nothing with the answer.
 */
package listeners;

public interface ConsumeListener {
}
