/*
 * Tap on the video overlay of the audio adjustment screen: starts the preview when it is stopped
 * and stops it when it plays. The choice is remembered in the view model, so the preview resumes
 * after the screen comes back and restarts after a delay or volume change.
 */
package app.listeners;

import android.view.View;

import com.smile.android.activities.AdjustAudioActivity;

public final class OverlayClickListener implements View.OnClickListener {
    public final AdjustAudioActivity activity;
    public final int kind;

    public OverlayClickListener(AdjustAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.viewModel.autoPlayOnResume) {
            activity.viewModel.autoPlayOnResume = false;
            activity.stopPlayback();
        } else {
            activity.viewModel.autoPlayOnResume = true;
            activity.startPlayback();
        }
    }
}
