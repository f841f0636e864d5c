/*
 * Stand-in for the player library's session under a renamed name: holds the player's current
 * playback state.
 */
package playback;

public class PlayerSession {
    public int state;
}
