/*
 * Observes the song's delay on the audio adjustment screen. Kind 1 stops the preview and, once the
 * players are prepared, restarts it 250 ms after the last change, so the song is heard with its
 * new offset.
 */
package playback;

import androidx.lifecycle.Observer;

import com.smile.android.activities.AdjustAudioActivity;

public final class PositionCallback implements Observer<Object> {
    public final int kind;
    public final Object target;

    public PositionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object o) {
        AdjustAudioActivity activity = (AdjustAudioActivity) target;
        activity.stopPlayback();
        if (activity.viewModel.autoPlayOnResume) {
            activity.handler.removeCallbacks(activity.playbackRunnable);
            activity.handler.postDelayed(activity.playbackRunnable, 250);
        }
    }
}
