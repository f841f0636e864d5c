/*
 * Stand-in for the AudioWife library's pause-state listener under a renamed name: once paused, swaps the buttons.
 */
package audio;

import android.view.View;

public final class PauseStateListener implements View.OnClickListener {
    public final AudioPlayer player;

    public PauseStateListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.refreshViews();
    }
}
