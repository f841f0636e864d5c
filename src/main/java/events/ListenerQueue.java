/*
 * A queue of listeners that events are handed to, one listener at a time.
 */
package events;

public class ListenerQueue {
    /** An event, applied to one listener at a time. */
    public interface Event {
        void accept(Object listener);
    }
}
