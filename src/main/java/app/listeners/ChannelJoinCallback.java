/*
 * Result callback for joining an Agora RTM channel, built by ChannelCreateCallback after it
 * creates the channel. It keeps that parent. Success does nothing, and failure reads the error code
 * and description.
 */
package app.listeners;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public class ChannelJoinCallback implements ResultCallback<Void> {

    public final ChannelCreateCallback parent;

    public ChannelJoinCallback(ChannelCreateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Void responseInfo) {
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        int returnCode = errorInfo.getErrorCode();
        String description = errorInfo.getErrorDescription();
    }
}
