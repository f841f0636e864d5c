/*
 * Stand-in for the Agora RTM SDK's RtmClient. There is no Agora service here: logging in succeeds
 * at once for any token, and the channels it creates are shared by the clients
 * of this process (see RtmChannel).
 */
package io.agora.rtm;

public class RtmClient {
    private String userId;

    public void login(String token, String userId, ResultCallback<Void> callback) {
        this.userId = userId;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        this.userId = null;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(channelId, userId, listener);
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }
}
