/*
 * In the event role it reports a load start with its load info and media data. In the task role it
 * receives the invite link task for MainActivity, hides the progress HUD and shares the link.
 */
package app.dispatch;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;

import invites.InviteResult;
import app.ui.ShareTarget;
import source.LoadEventInfo;
import source.MediaLoadData;
import tasks.TaskCompleteListener;
import tasks.TaskHandle;
import util.ListenerSet;

public final class InviteCallback implements ListenerSet.Event, TaskCompleteListener {

    public final Object owner;
    public final Object progress;
    /**
     * A MediaLoadData in the event role, the ShareTarget in the task completion role.
     */
    public final Object data;

    public InviteCallback(Object owner, Object progress, Object e) {
        this.owner = owner;
        this.progress = progress;
        this.data = e;
    }

    @Override
    public void accept(Object o) {
        PlaybackEventListener listener = (PlaybackEventListener) o;
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) owner;
        LoadEventInfo loadEventInfo = (LoadEventInfo) progress;
        MediaLoadData mediaLoadData = (MediaLoadData) data;
        listener.onLoadStartedEvent(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onComplete(TaskHandle task) {
        MainActivity activity = (MainActivity) owner;
        KProgressHUD hud = (KProgressHUD) progress;
        ShareTarget shareTarget = (ShareTarget) data;
        java.util.Objects.requireNonNull(activity);
        // The HUD is dismissed before the outcome is checked, so it also closes on failure; a
        // failed task shares nothing.
        hud.dismiss();
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, and the link is shared using the invite
            // chooser title resource.
            activity.shareLink(((InviteResult) task.getResult()).getLink(), shareTarget, R.string.share_invite_chooser);
        }
    }
}
