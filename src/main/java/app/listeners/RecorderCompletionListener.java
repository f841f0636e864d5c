/*
 * When the song finishes, clears the recorder's mediaPlayer reference and, if the
 * recorder_stop_on_song_end boolean resource is true, stops recording.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.smile.android.R;
import com.smile.android.activities.RecorderActivity;

/**
 * Releases the finished player and optionally stops recording when the song ends
 */
public final class RecorderCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RecorderActivity recorder;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        RecorderActivity recorder = this.recorder;
        // The field is nulled before the resource check, so it is cleared whether or not recording
        // stops.
        mediaPlayer.release();
        recorder.mediaPlayer = null;
        if (recorder.getResources().getBoolean(R.bool.recorder_stop_on_song_end)) {
            recorder.stopRecording();
        }
    }

    public RecorderCompletionListener(RecorderActivity recorder) {
        this.recorder = recorder;
    }
}
