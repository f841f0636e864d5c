/*
 * Stand-in for the player library's control listener under a renamed name: told the player's
 * state when it changes.
 */
package playback;

public class PlayerControl {
    public interface Listener {
        void onStateChanged(int state);
    }
}
