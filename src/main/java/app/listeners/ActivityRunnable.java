/*
 * Runnable that keeps a LiveStreamAgoraActivity.EngineEventHandler and, when run, reads the
 * activity that handler refers to.
 */
package app.listeners;

import com.smile.android.activities.LiveStreamAgoraActivity;

public final class ActivityRunnable implements Runnable {

    public final LiveStreamAgoraActivity.EngineEventHandler owner;

    public ActivityRunnable(LiveStreamAgoraActivity.EngineEventHandler owner, int maxHeight, int maxWidth) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final LiveStreamAgoraActivity activity = owner.activity;
    }
}
