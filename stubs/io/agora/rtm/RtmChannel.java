/*
 * Stand-in for the Agora RTM SDK's RtmChannel. There is no Agora service here, so the channel
 * holds only the local member: joining succeeds at once and reports a count of one, and sent
 * messages reach no one else (as with Agora, the sender gets no copy of its own message).
 */
package io.agora.rtm;

public class RtmChannel {
    private final String id;
    private final String userId;
    private final RtmChannelListener listener;
    private boolean joined;

    RtmChannel(String id, String userId, RtmChannelListener listener) {
        this.id = id;
        this.userId = userId;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void join(ResultCallback<Void> callback) {
        joined = true;
        if (callback != null) {
            callback.onSuccess(null);
        }
        if (listener != null) {
            listener.onMemberCountUpdated(1);
        }
    }

    public void leave(ResultCallback<Void> callback) {
        joined = false;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        if (joined) {
            callback.onSuccess(null);
        } else {
            callback.onFailure(new ErrorInfo(102, "not joined the channel " + id + " as " + userId));
        }
    }

    public void release() {
        joined = false;
    }
}
