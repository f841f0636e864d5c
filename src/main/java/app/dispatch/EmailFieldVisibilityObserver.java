/*
 * Acts either as a listener-set event that reports decoder counters, or as a LiveData observer
 * that shows or hides the email login input. The owner and source fields change type between the
 * two roles.
 */
package app.dispatch;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.activities.EmailLoginActivity;

import decoder.DecoderCounters;
import util.ListenerSet;

public final class EmailFieldVisibilityObserver implements ListenerSet.Event, androidx.lifecycle.Observer {

    public final Object owner;
    public final Object source;

    public EmailFieldVisibilityObserver(Object owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void accept(Object o) {
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) owner;
        DecoderCounters counters = (DecoderCounters) source;
        PlaybackEventListener listener = (PlaybackEventListener) o;
        listener.onDecoderCountersEvent(eventTime, counters);
        // The counters go out twice, once as a generic counters event and once as a track event
        // tagged 1.
        listener.onAudioTrackEvent(eventTime, 1, counters);
    }

    @Override
    public void onChanged(Object o) {
        EmailLoginActivity activity = (EmailLoginActivity) owner;
        TextInputLayout inputLayout = (TextInputLayout) source;
        Boolean isLoading = (Boolean) o;
        // The input is visible only while input is enabled and nothing is loading. inputEnabled
        // must hold a value, because unboxing null throws.
        inputLayout.setVisibility(activity.viewModel.inputEnabled.getValue() && !isLoading ? View.VISIBLE : View.GONE);
    }
}
