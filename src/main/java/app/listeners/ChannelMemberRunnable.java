/*
 * Runnable that asks ChatEvents.loadUser for the sending member's user. It passes a
 * ChatMessageHandler built from the same activity, message and member as the second argument.
 */
package app.listeners;

import com.smile.android.activities.ChatEvents;
import com.smile.android.activities.LiveStreamAgoraActivity;

import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

public final class ChannelMemberRunnable implements Runnable {

    public final LiveStreamAgoraActivity.ChannelEventListener owner;
    public final RtmMessage message;
    public final RtmChannelMember member;

    public ChannelMemberRunnable(LiveStreamAgoraActivity.ChannelEventListener owner, RtmMessage message, RtmChannelMember member) {
        this.owner = owner;
        this.message = message;
        this.member = member;
    }

    @Override
    public void run() {
        final ChatEvents activity = owner.activity;
        member.getUserId();
        // The member's user id must be a decimal integer string. For example, "42" is passed as
        // 42, while "abc" makes Integer.parseInt throw NumberFormatException before loadUser runs.
        activity.loadUser(
                Integer.parseInt(member.getUserId()),
                new ChatMessageHandler(activity, message, member)
        );
    }
}
