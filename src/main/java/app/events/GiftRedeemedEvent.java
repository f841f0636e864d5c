/*
 * Posted on the default EventBus after the server accepts a gift redemption, so the gift and
 * redemption lists reload.
 */
package app.events;

public class GiftRedeemedEvent {
}
