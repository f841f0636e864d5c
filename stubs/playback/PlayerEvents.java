/*
 * Stand-in for the player library's event listener under a renamed name: told the player's state
 * when it changes.
 */
package playback;

public class PlayerEvents {
    public interface Listener {
        void onStateChanged(int state);
    }
}
