/*
 * Used as a listener-set event, it reports decoder counters as audio disabled. Used as a LiveData
 * observer, it follows a download task for ClipFragment and shows a toast when the clip is ready.
 */
package app.dispatch;

import android.content.Context;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;

import java.util.Objects;

import decoder.DecoderCounters;
import app.ui2.ClipFragment;
import util.ListenerSet;
import work.TaskResult;

public final class FragmentToastObserver implements ListenerSet.Event, androidx.lifecycle.Observer {

    public final Object owner;
    public final Object source;

    public FragmentToastObserver(Object owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void accept(Object o) {
        PlaybackEventListener listener = (PlaybackEventListener) o;
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) owner;
        DecoderCounters counters = (DecoderCounters) source;
        listener.onAudioDisabledEvent(eventTime, counters);
        // The same counters also go out as a track event tagged 2, where
        // EmailFieldVisibilityObserver uses tag 1 for its counters.
        listener.onAudioTrackEvent(eventTime, 2, counters);
    }

    @Override
    public void onChanged(Object o) {
        ClipFragment fragment = (ClipFragment) owner;
        KProgressHUD hud = (KProgressHUD) source;
        TaskResult taskResult = (TaskResult) o;
        Objects.requireNonNull(fragment);
        var taskStatus = taskResult.status;
        // Cancelled, failed and succeeded all hide the HUD; only success also shows the toast.
        final boolean finished = taskStatus == TaskResult.TaskStatus.CANCELLED || taskStatus == TaskResult.TaskStatus.FAILED || taskStatus == TaskResult.TaskStatus.SUCCEEDED;
        if (finished) {
            hud.dismiss();
        }
        if (taskResult.status == TaskResult.TaskStatus.SUCCEEDED) {
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the result arrives.
            Context context = fragment.requireContext();
            Toast.makeText(context, R.string.message_clip_downloaded, Toast.LENGTH_SHORT).show();
        }
    }
}
