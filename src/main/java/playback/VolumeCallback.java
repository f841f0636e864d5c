/*
 * Observes the song's volume on the audio adjustment screen. Kind 1 applies the value, a
 * percentage, to both channels of the song player, so 50 becomes 0.5.
 */
package playback;

import androidx.lifecycle.Observer;

import com.smile.android.activities.AdjustAudioActivity;

public final class VolumeCallback implements Observer<Object> {
    public final int kind;
    public final Object target;

    public VolumeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object o) {
        AdjustAudioActivity activity = (AdjustAudioActivity) target;
        Float volume = (Float) o;
        if (activity.songPlayer != null) {
            activity.songPlayer.setVolume(volume / 100f, volume / 100f);
        }
    }
}
