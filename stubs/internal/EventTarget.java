/*
 * Stand-in for an SDK event receiver (SDK internal, not served): handles an event from a source.
 */
package internal;

public interface EventTarget {
    void handle(EventSource source, EventInfo info);
}
