/*
 * Stand-in for an SDK event's source (SDK internal, not served): the object that raised it.
 */
package internal;

public class EventSource {
    public final Object source;

    public EventSource(Object source) {
        this.source = source;
    }
}
