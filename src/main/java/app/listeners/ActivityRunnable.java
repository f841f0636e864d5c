/*
 * Runnable that keeps a LiveStreamAgoraActivity.EngineEventHandler; running it does nothing.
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
    }
}
