/*
 * Stand-in for the player library's playback snapshot under a renamed name: the playback state at
 * one moment.
 */
package playback;

public class PlaybackSnapshot {
    public final int playbackState;

    public PlaybackSnapshot(int playbackState) {
        this.playbackState = playbackState;
    }
}
