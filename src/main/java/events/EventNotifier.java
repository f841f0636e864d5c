/*
 * Notifies listeners of events, one listener at a time.
 */
package events;

public class EventNotifier {
    /** An event, invoked on one listener at a time. */
    public interface Event {
        void invoke(Object listener);
    }
}
