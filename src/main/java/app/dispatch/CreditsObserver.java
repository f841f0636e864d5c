/*
 * As a listener-set event it reports a stored exception through onDrmErrorEvent. As a LiveData
 * observer it writes the credit count into a label on MainActivity.
 */
package app.dispatch;

import android.widget.TextView;

import com.smile.android.R;
import com.smile.android.activities.MainActivity;

import util.ListenerSet;

public final class CreditsObserver implements ListenerSet.Event, androidx.lifecycle.Observer {

    public final Object owner;
    /**
     * Holds an Exception in the event role and a TextView in the observer role.
     */
    public final Object label;

    public CreditsObserver(Object owner, Object label) {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public void accept(Object o) {
        PlaybackEventListener listener = (PlaybackEventListener) o;
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) owner;
        Exception e = (Exception) label;
        listener.onDrmErrorEvent(eventTime, e);
    }

    @Override
    public void onChanged(Object o) {
        MainActivity activity = (MainActivity) owner;
        TextView creditsView = (TextView) label;
        Integer credits = (Integer) o;
        java.util.Objects.requireNonNull(activity);
        // The count is formatted through the count_credits string resource, so the wording lives
        // in resources.
        creditsView.setText(activity.getString(R.string.count_credits, credits));
    }
}
