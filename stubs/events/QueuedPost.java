/*
 * Stand-in for EventBus's PendingPost under a renamed name: an event waiting to be delivered to
 * one subscription.
 */
package events;

public final class QueuedPost {
    public final SubscriberEntry subscription;
    public final Object event;

    private QueuedPost(SubscriberEntry subscription, Object event) {
        this.subscription = subscription;
        this.event = event;
    }

    public static QueuedPost obtain(SubscriberEntry subscription, Object event) {
        return new QueuedPost(subscription, event);
    }
}
