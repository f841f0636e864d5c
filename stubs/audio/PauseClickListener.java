/*
 * Stand-in for the AudioWife library's pause button handler under a renamed name: pauses and tells the pause listeners.
 */
package audio;

import android.view.View;

public final class PauseClickListener implements View.OnClickListener {
    public final AudioPlayer player;

    public PauseClickListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.pause();
        for (View.OnClickListener listener : player.pauseListeners) {
            listener.onClick(view);
        }
    }
}
