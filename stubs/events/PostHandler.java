/*
 * Stand-in for EventBus's Poster under a renamed name: takes an event for a subscription to deliver
 * later.
 */
package events;

public interface PostHandler {
    void enqueue(SubscriberEntry subscription, Object event);
}
