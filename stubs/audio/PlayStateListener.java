/*
 * Stand-in for the AudioWife library's play-state listener under a renamed name: once playing, swaps the buttons.
 */
package audio;

import android.view.View;

public final class PlayStateListener implements View.OnClickListener {
    public final AudioPlayer player;

    public PlayStateListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.refreshViews();
    }
}
