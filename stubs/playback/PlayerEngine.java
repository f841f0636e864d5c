/*
 * Stand-in for the player library's engine under a renamed name: reads the playback state out of
 * a snapshot.
 */
package playback;

public final class PlayerEngine {
    public static int stateOf(PlaybackSnapshot snapshot) {
        return snapshot.playbackState;
    }
}
