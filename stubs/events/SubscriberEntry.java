/*
 * Stand-in for EventBus's Subscription under a renamed name: a subscriber object and the method
 * that receives its events.
 */
package events;

import java.lang.reflect.Method;

public final class SubscriberEntry {
    public final Object subscriber;
    public final Method method;

    public SubscriberEntry(Object subscriber, Method method) {
        this.subscriber = subscriber;
        this.method = method;
    }
}
