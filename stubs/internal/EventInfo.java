/*
 * Stand-in for an SDK event's details (SDK internal, not served): what the event carries.
 */
package internal;

public class EventInfo {
    public final Object value;

    public EventInfo(Object value) {
        this.value = value;
    }
}
