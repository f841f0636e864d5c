/*
 * Runnable that, chosen by mode, either passes the a and b fields of an e_2.a_2 to c0 on an e_2,
 * or loads a live-stream channel member's user into the chat through loadUser.
 */
package app.drm;

import com.smile.android.activities.ChatEvents;
import com.smile.android.activities.LiveStreamAgoraActivity;

import io.agora.rtm.RtmChannelMember;

import java.util.Objects;

import playback.ChangeCallback;

public final class ReceiverRunnable implements Runnable {
    public final int mode;
    public final Object outer;
    public final Object argument;

    public ReceiverRunnable(Object outer, Object argument, int mode) {
        this.mode = mode;
        this.outer = outer;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.google.android.exoplayer2.drm.e_2.a_2 dispatcher = (com.google.android.exoplayer2.drm.e_2.a_2) outer;
                ((com.google.android.exoplayer2.drm.e_2) argument).c0(dispatcher.a, dispatcher.b);
                break;
            default:
                LiveStreamAgoraActivity.AgoraEngineEventAdapter agoraAdapter =
                        (LiveStreamAgoraActivity.AgoraEngineEventAdapter) outer;
                RtmChannelMember channelMember = (RtmChannelMember) argument;
                ChatEvents chatEvents = agoraAdapter.this$0;
                // this$0 must be non-null, otherwise this branch throws before any user id is
                // read.
                Objects.requireNonNull(chatEvents);
                channelMember.getUserId();
                int userId;
                try {
                    // Ids beyond int range, such as "3000000000", also fail to parse and are
                    // skipped just like text ids.
                    userId = Integer.parseInt(channelMember.getUserId());
                    // A new ChangeCallback with mode 1 around the same ChatEvents is built for
                    // each member that is loaded.
                    chatEvents.loadUser(userId, new ChangeCallback(chatEvents, 1));
                } catch (NumberFormatException e) {
                    // Members whose id is not numeric are skipped
                }
                break;
        }
    }
}
