/*
 * As a listener-set event it passes a stored list to onItemsEvent. As a LiveData observer it
 * follows an upload task for UploadActivity: it hides the progress HUD when the task ends and
 * closes the screen with RESULT_OK on success.
 */
package app.dispatch;

import android.app.Activity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.activities.UploadActivity;

import java.util.List;

import util.ListenerSet;
import work.TaskResult;

public final class ListResultObserver implements ListenerSet.Event, androidx.lifecycle.Observer {

    public final Object owner;
    /**
     * A List in the event role, the KProgressHUD in the observer role.
     */
    public final Object items;

    public ListResultObserver(Object owner, Object items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void accept(Object o) {
        PlaybackEventListener listener = (PlaybackEventListener) o;
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) owner;
        List list = (List) items;
        listener.onItemsEvent(eventTime, list);
    }

    @Override
    public void onChanged(Object o) {
        UploadActivity activity = (UploadActivity) owner;
        KProgressHUD hud = (KProgressHUD) items;
        TaskResult taskResult = (TaskResult) o;
        java.util.Objects.requireNonNull(activity);
        var taskStatus = taskResult.status;
        final boolean finished = taskStatus == TaskResult.TaskStatus.CANCELLED || taskStatus == TaskResult.TaskStatus.FAILED || taskStatus == TaskResult.TaskStatus.SUCCEEDED;
        if (finished) {
            hud.dismiss();
        }
        if (taskResult.status == TaskResult.TaskStatus.SUCCEEDED) {
            // The result is set before finish, so the calling screen receives RESULT_OK; failure
            // or cancellation leaves the activity open.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
