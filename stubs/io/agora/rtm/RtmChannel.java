/*
 * Stand-in for the Agora RTM SDK's RtmChannel. There is no Agora service here: the channels of one
 * process share a registry by name, so clients on this machine (in one JVM) meet in a channel.
 * Joining tells the other members of the new member and everyone of the member count; leaving tells
 * them of the member who left; a sent message reaches every other member (as with Agora, the sender
 * gets no copy of its own message).
 */
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    private static final Map<String, List<RtmChannel>> CHANNELS = new HashMap<>();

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
        List<RtmChannel> others;
        synchronized (CHANNELS) {
            List<RtmChannel> members = CHANNELS.computeIfAbsent(id, k -> new ArrayList<>());
            others = new ArrayList<>(members);
            if (!joined) {
                members.add(this);
            }
            joined = true;
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
        for (RtmChannel other : others) {
            if (other.listener != null) {
                other.listener.onMemberJoined(new RtmChannelMember(userId, id));
            }
        }
        countChanged();
    }

    public void leave(ResultCallback<Void> callback) {
        List<RtmChannel> others = remove();
        if (callback != null) {
            callback.onSuccess(null);
        }
        if (others != null) {
            for (RtmChannel other : others) {
                if (other.listener != null) {
                    other.listener.onMemberLeft(new RtmChannelMember(userId, id));
                }
            }
            countChanged();
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        List<RtmChannel> others = null;
        synchronized (CHANNELS) {
            if (joined) {
                others = new ArrayList<>(CHANNELS.get(id));
                others.remove(this);
            }
        }
        if (others == null) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(102, "not joined the channel " + id + " as " + userId));
            }
            return;
        }
        for (RtmChannel other : others) {
            if (other.listener != null) {
                other.listener.onMessageReceived(new RtmMessage(message.getText()), new RtmChannelMember(userId, id));
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void release() {
        remove();
    }

    /** Takes this member out of the channel; the members left, or null when it was not in it. */
    private List<RtmChannel> remove() {
        synchronized (CHANNELS) {
            if (!joined) {
                return null;
            }
            joined = false;
            List<RtmChannel> members = CHANNELS.get(id);
            members.remove(this);
            if (members.isEmpty()) {
                CHANNELS.remove(id);
            }
            return new ArrayList<>(members);
        }
    }

    private void countChanged() {
        List<RtmChannel> members;
        synchronized (CHANNELS) {
            members = new ArrayList<>(CHANNELS.getOrDefault(id, new ArrayList<>()));
        }
        for (RtmChannel member : members) {
            if (member.listener != null) {
                member.listener.onMemberCountUpdated(members.size());
            }
        }
    }
}
