/*
 * Stand-in for the AudioWife audio player library under a renamed name: one shared player for an
 * audio uri, driving play and pause buttons, a seek bar and run-time and total-time labels. The
 * caller prepares mediaPlayer and attaches the views; the listeners in playListeners and
 * pauseListeners run when those buttons are pressed.
 */
package audio;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AudioPlayer {
    public static AudioPlayer instance;
    public static Uri uri;

    public Handler progressHandler;
    public MediaPlayer mediaPlayer;
    public View playView;
    public View pauseView;
    public SeekBar seekBar;
    public TextView runTimeView;
    public TextView totalTimeView;
    public final List<View.OnClickListener> playListeners = new ArrayList<>();
    public final List<View.OnClickListener> pauseListeners = new ArrayList<>();

    /** At the end the position returns to the start and the play button shows again. */
    public final MediaPlayer.OnCompletionListener completionListener = player -> {
        player.seekTo(0);
        updateRunTime(0);
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        refreshViews();
    };

    /** Moves the seek bar and run-time label along while playing, every 100 ms. */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && isPlaying()) {
                int position = mediaPlayer.getCurrentPosition();
                if (seekBar != null) {
                    seekBar.setProgress(position);
                }
                updateRunTime(position);
                progressHandler.postDelayed(this, 100);
            }
        }
    };

    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void play() {
        if (mediaPlayer == null || isPlaying()) {
            return;
        }
        mediaPlayer.start();
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressUpdater);
            progressHandler.post(progressUpdater);
        }
        refreshViews();
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
        refreshViews();
    }

    public void seekTo(int positionMs) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(positionMs);
            updateRunTime(positionMs);
        }
    }

    /** Stops and frees the player and forgets the views. */
    public void release() {
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressUpdater);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playListeners.clear();
        pauseListeners.clear();
        playView = null;
        pauseView = null;
        seekBar = null;
        runTimeView = null;
        totalTimeView = null;
    }

    public void updateRunTime(long positionMs) {
        if (runTimeView != null) {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(positionMs);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(positionMs) - TimeUnit.MINUTES.toSeconds(minutes);
            runTimeView.setText(String.format(Locale.US, "%02d:%02d", minutes, seconds));
        }
    }

    /** Shows the pause button while playing and the play button otherwise. */
    public void refreshViews() {
        boolean playing = isPlaying();
        if (playView != null) {
            playView.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
        if (pauseView != null) {
            pauseView.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }
}
