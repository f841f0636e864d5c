/*
 * Posted on the default EventBus when the saved drafts change, so the drafts grid reloads.
 */
package app.events;

public class ResetDraftsEvent {
}
