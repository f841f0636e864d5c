/*
 * Result callback whose success creates an RTM channel named after the live stream, wired to the
 * activity's channel listener. It stores that channel on the activity and joins it with a
 * ChannelJoinCallback that points back here. Failure only reads the error code and description.
 */
package app.listeners;

import com.smile.android.activities.LiveStreamAgoraActivity;
import com.smile.android.data.models.LiveStreamAgora;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class ChannelCreateCallback implements ResultCallback<Void> {

    public final LiveStreamAgoraActivity activity;
    public final LiveStreamAgora liveStream;

    public ChannelCreateCallback(LiveStreamAgoraActivity activity, LiveStreamAgora liveStream) {
        this.activity = activity;
        this.liveStream = liveStream;
    }

    @Override
    public void onSuccess(Void responseInfo) {
        LiveStreamAgoraActivity activity = this.activity;
        // The channel is assigned to the activity's field first, so the join on the next line goes
        // through the stored reference.
        activity.rtmChannel = activity.rtmClient.createChannel(liveStream.channel, activity.rtmChannelListener);
        // Passing this gives the join callback access to liveStream through its parent field.
        activity.rtmChannel.join(new ChannelJoinCallback(this));
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        int returnCode = errorInfo.getErrorCode();
        String description = errorInfo.getErrorDescription();
    }
}
