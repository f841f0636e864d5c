/*
 * Serves two roles, and the three Object fields mean different things in each. As a chat message
 * listener they hold a LiveStreamAgoraActivity, an RtmMessage and an RtmChannelMember. As a
 * LoadState observer they hold three views, for content, error and loading. Constructing it with
 * the wrong kinds for the role in use fails with ClassCastException.
 */
package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.smile.android.activities.ChatEvents;
import com.smile.android.activities.LiveStreamAgoraActivity;
import com.smile.android.data.models.User;

import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

import app.ui.LoadState;

public final class ChatMessageHandler implements ChatEvents.MessageListener, Observer<LoadState> {

    public final Object activity;
    public final Object message;
    public final Object member;

    public ChatMessageHandler(Object activity, Object message, Object member) {
        this.activity = activity;
        this.message = message;
        this.member = member;
    }

    @Override
    public void onUserMessage(User user) {
        LiveStreamAgoraActivity stream = (LiveStreamAgoraActivity) activity;
        RtmMessage rtmMessage = (RtmMessage) message;
        RtmChannelMember channelMember = (RtmChannelMember) member;
        try {
            String text = rtmMessage.getText();
            // Any text containing the marker is parsed as a URI message and added even when the
            // sender is blocked; only plain text is filtered by the blocking flag.
            if (text.indexOf("uri: ") != -1) {
                stream.addMessage(user, stream.parseUriMessage(text));
                // Only on the host's screen is the sender of such a message highlighted.
                if (stream.hosting) {
                    stream.highlightUser(user);
                    channelMember.getUserId();
                }
            } else if (!user.blocking) {
                stream.addMessage(user, text);
            }
        } catch (NumberFormatException e) {
            // Malformed messages are skipped
        }
    }

    @Override
    public void onChanged(@NonNull LoadState state) {
        ((View) activity).setVisibility(state == LoadState.LOADED ? View.VISIBLE : View.GONE);
        ((View) message).setVisibility(state == LoadState.ERROR ? View.VISIBLE : View.GONE);
        ((View) member).setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
