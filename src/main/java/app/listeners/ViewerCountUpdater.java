/*
 * Runnable that writes a viewer count into the viewers TextView of the activity held by a
 * LiveStreamAgoraActivity.ChannelEventListener, formatted by CountFormatter.
 */
package app.listeners;

import android.widget.TextView;

import com.smile.android.R;
import com.smile.android.activities.LiveStreamAgoraActivity;

import app.util.CountFormatter;

public final class ViewerCountUpdater implements Runnable {

    /**
     * The count is captured at construction, so run shows this value even if a newer count has
     * arrived since.
     */
    public final int viewerCount;
    public final LiveStreamAgoraActivity.ChannelEventListener activityRef;

    public ViewerCountUpdater(LiveStreamAgoraActivity.ChannelEventListener activityRef, int viewerCount) {
        this.activityRef = activityRef;
        this.viewerCount = viewerCount;
    }

    @Override
    public void run() {
        ((TextView) activityRef.activity.findViewById(R.id.viewers))
                .setText(CountFormatter.format(viewerCount));
    }
}
