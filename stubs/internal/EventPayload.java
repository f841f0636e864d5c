/*
 * Stand-in for an SDK event payload (SDK internal, not served): what is posted to an event
 * listener.
 */
package internal;

public class EventPayload {
    public final Object value;

    public EventPayload(Object value) {
        this.value = value;
    }
}
