/*
 * Receives events handed to every registered receiver.
 */
package app.dispatch;

public interface Receiver {
    /** One event for the receivers. */
    class Event {
    }

    void onEvent(Event event);
}
