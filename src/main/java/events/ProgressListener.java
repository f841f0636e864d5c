/*
 * Receives each value of a stream of updates, such as text changes, under the name
 * events.ProgressListener; its method is accept2 so that a class can also be a listener-set event,
 * whose method is accept.
 */
package events;

public interface ProgressListener {
    void accept2(Object value);
}
