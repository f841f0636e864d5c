/*
 * Posted on the default EventBus after the server accepts a change made from a clip page (such as
 * deleting the clip), so screens that list clips can reload.
 */
package app.events;

public class EventPostedEvent {
}
