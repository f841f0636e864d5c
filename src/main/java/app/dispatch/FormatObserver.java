/*
 * As a listener-set event it announces a video format in three calls, ending with a track event
 * tagged 1. As a LiveData observer it updates the phone login screen when the observed Boolean
 * changes.
 */
package app.dispatch;

import android.view.View;

import com.google.android.exoplayer2.Format;
import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.activities.PhoneLoginActivity;

import decoder.DecoderReuseEvaluation;
import util.ListenerSet;

public final class FormatObserver implements ListenerSet.Event, androidx.lifecycle.Observer {

    public final Object owner;
    public final Object format;
    /**
     * A DecoderReuseEvaluation in the event role, the button View in the observer role.
     */
    public final Object view;

    public FormatObserver(Object owner, Object format, Object view) {
        this.owner = owner;
        this.format = format;
        this.view = view;
    }

    @Override
    public void accept(Object o) {
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) owner;
        Format videoFormat = (Format) format;
        DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) view;
        PlaybackEventListener listener = (PlaybackEventListener) o;
        listener.onVideoFormatEvent(eventTime, videoFormat);
        listener.onInputFormatEvent(eventTime, videoFormat, evaluation);
        listener.onTrackFormatEvent(eventTime, 1, videoFormat);
    }

    @Override
    public void onChanged(Object o) {
        PhoneLoginActivity activity = (PhoneLoginActivity) owner;
        TextInputLayout inputLayout = (TextInputLayout) format;
        View button = (View) view;
        Boolean isValid = (Boolean) o;
        Boolean verifying = activity.viewModel.userExists.getValue();
        // The input stays visible only while the value is true and no verification is running.
        // verifying must be set, since a null Boolean cannot be unboxed.
        inputLayout.setVisibility(isValid && !verifying ? View.VISIBLE : View.GONE);
        activity.otpLayout.setVisibility(!isValid ? View.GONE : View.VISIBLE);
        // Focus moves to otpLayout only when it has just been made visible.
        if (isValid) {
            activity.otpLayout.requestFocus();
        }
        button.setEnabled(isValid);
    }
}
