/*
 * Stand-in for an SDK's playback event (not served): what happened, as a code.
 */
package adsinternal;

public class PlaybackEvent {
    public final int type;

    public PlaybackEvent(int type) {
        this.type = type;
    }
}
