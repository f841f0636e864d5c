/*
 * In the event role it reports a load error with its load info and media data. In the observer
 * role it waits for a task on MainActivity and shares the file once the task succeeds.
 */
package app.dispatch;

import com.smile.android.activities.MainActivity;

import java.io.File;

import app.ui.ShareTarget;
import source.LoadEventInfo;
import source.MediaLoadData;
import util.ListenerSet;
import work.TaskResult;

public final class FileObserver implements ListenerSet.Event, androidx.lifecycle.Observer {

    public final Object owner;
    /**
     * A LoadEventInfo in the event role, the File to share in the observer role.
     */
    public final Object file;
    public final Object extra;

    public FileObserver(Object owner, Object file, Object extra) {
        this.owner = owner;
        this.file = file;
        this.extra = extra;
    }

    @Override
    public void accept(Object o) {
        PlaybackEventListener listener = (PlaybackEventListener) o;
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) owner;
        LoadEventInfo loadEventInfo = (LoadEventInfo) file;
        MediaLoadData mediaLoadData = (MediaLoadData) extra;
        listener.onLoadErrorEvent(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onChanged(Object o) {
        MainActivity activity = (MainActivity) owner;
        File sharedFile = (File) file;
        ShareTarget shareTarget = (ShareTarget) extra;
        TaskResult taskResult = (TaskResult) o;
        java.util.Objects.requireNonNull(activity);
        // Only success triggers sharing. Any other status does nothing here, and this observer has
        // no HUD to dismiss.
        if (taskResult.status == TaskResult.TaskStatus.SUCCEEDED) {
            activity.shareFile(activity, sharedFile, shareTarget);
        }
    }
}
