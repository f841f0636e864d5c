/*
 * Stand-in for an SDK's playback listener (not served): told of playback events.
 */
package adsinternal;

public interface PlaybackListener {
    void onPlaybackEvent(PlaybackEvent event);
}
