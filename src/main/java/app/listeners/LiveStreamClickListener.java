/*
 * Handles a click on the live stream screen by comparing the current user with the stream's user,
 * then either finishing the activity or calling stopLiveStream.
 */
package app.listeners;

import android.view.View;

import com.smile.android.activities.ChatEvents;
import com.smile.android.data.models.LiveStream;
import com.smile.android.data.models.User;

import java.util.Objects;

public final class LiveStreamClickListener implements View.OnClickListener {

    public final LiveStream liveStream;
    public final User user;
    public final ChatEvents activity;

    public LiveStreamClickListener(ChatEvents activity, User user, LiveStream liveStream) {
        this.activity = activity;
        this.user = user;
        this.liveStream = liveStream;
    }

    @Override
    public final void onClick(View view) {
        ChatEvents activity = this.activity;
        User user = this.user;
        LiveStream liveStream = this.liveStream;
        Objects.requireNonNull(activity);
        // only the stream's owner stops the stream, others just leave
        if (user == null || liveStream.user.id != user.id) {
            activity.finish();
        } else {
            activity.stopLiveStream();
        }
    }

}
