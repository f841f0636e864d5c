/*
 * Result callback for joining an Agora RTM channel, built by ChannelCreateCallback after it
 * creates the channel. It keeps that parent to reach the live stream being joined. Success reads
 * the channel name through it, and failure reads the error code and description.
 */
package app.listeners;

import com.smile.android.data.models.LiveStreamAgora;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class ChannelJoinCallback implements ResultCallback<Void> {

    public final ChannelCreateCallback parent;

    public ChannelJoinCallback(ChannelCreateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Void responseInfo) {
        LiveStreamAgora liveStream = parent.liveStream;
        String channel = liveStream.channel;
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        int returnCode = errorInfo.getErrorCode();
        String description = errorInfo.getErrorDescription();
    }
}
