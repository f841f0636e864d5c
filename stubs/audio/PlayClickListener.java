/*
 * Stand-in for the AudioWife library's play button handler under a renamed name: plays and tells the play listeners.
 */
package audio;

import android.view.View;

public final class PlayClickListener implements View.OnClickListener {
    public final AudioPlayer player;

    public PlayClickListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.play();
        for (View.OnClickListener listener : player.playListeners) {
            listener.onClick(view);
        }
    }
}
