/*
 * Stand-in for an SDK event listener (SDK internal, not served): told of each posted payload.
 */
package internal;

public interface EventListener {
    void onEvent(EventPayload payload);
}
