/*
 * Stand-in for EventBus's default-instance accessor under a renamed name: hands on to
 * org.greenrobot.eventbus.EventBus.
 */
package app.events;

import org.greenrobot.eventbus.EventBus;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
