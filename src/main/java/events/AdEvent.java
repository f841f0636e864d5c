/*
 * Posted on EventBus by the full-screen native ad page when its time is up (or the ad failed), so
 * the feed can move on; position -1 means no particular page.
 */
package events;

public class AdEvent {
    public final int position;

    public AdEvent(int position) {
        this.position = position;
    }
}
