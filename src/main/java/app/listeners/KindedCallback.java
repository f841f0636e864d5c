/*
 * One class that serves two roles, each with its own type for the target. As a LiveData observer
 * it uses the kind code from construction: kind 0 applies an observed volume to the audio
 * activity's video player, and any other kind reports a volume change for the adjust-audio
 * fragment. As a text listener it copies edited text into an edit-clip fragment's draft. A kind or
 * target that does not match the role fails with ClassCastException.
 */
package app.listeners;

import android.text.Editable;

import androidx.lifecycle.Observer;

import com.smile.android.activities.AdjustAudioActivity;
import com.smile.android.fragments.EditClipFragment;

import callbacks.ProgressListener;
import events.AudioTargetUpdateEvent;
import app.ui2.AdjustAudioFragment;
import textwatch.TextChangeEvent;

public final class KindedCallback implements Observer, ProgressListener {
    public final int kind;
    public final Object target;

    public KindedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object objectp) {
        switch (kind) {
            case 0:
                {
                    AdjustAudioActivity activity = (AdjustAudioActivity) target;
                    Float volume = (Float) objectp;
                    // The observed value is divided by 100 and applied to both the left and right
                    // channels, so 50 becomes 0.5 on each.
                    activity.videoPlayer.setVolume(volume / 100f, volume / 100f);
                    return;
                }
            default:
                {
                    AdjustAudioFragment adjustFragment = (AdjustAudioFragment) target;
                    Float originalVolume = (Float) objectp;
                    // The event carries the fragment's target, the view model's current delay,
                    // and the observed value as the new volume.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AudioTargetUpdateEvent(
                            adjustFragment.target,
                            adjustFragment.viewModel.delay.getValue(),
                            originalVolume
                    ));
                    return;
                }
        }
    }

    @Override
    public final void accept(Object objectp) {
        // accept ignores kind and always casts target to EditClipFragment.
        EditClipFragment clip = (EditClipFragment) target;
        TextChangeEvent event = (TextChangeEvent) objectp;
        Editable text = event.editable;
        // A null editable stores null in the draft rather than an empty string.
        clip.viewModel.ctaLink = text != null ? text.toString() : null;

    }
}
