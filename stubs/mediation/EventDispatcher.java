/*
 * Stand-in for an ad SDK internal event dispatcher under a renamed name (ad SDK, not served):
 * dispatch handles one event.
 */
package mediation;

import tasks.Event;

public interface EventDispatcher {
    void dispatch(Event event);
}
