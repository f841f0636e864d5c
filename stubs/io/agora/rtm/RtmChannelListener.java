/*
 * Stand-in for the Agora RTM SDK's RtmChannelListener: told of a channel's messages, members
 * joining or leaving, and its member count. Every event is optional here.
 */
package io.agora.rtm;

import java.util.List;

public interface RtmChannelListener {
    default void onMemberCountUpdated(int memberCount) {
    }

    default void onAttributesUpdated(List attributes) {
    }

    default void onMessageReceived(RtmMessage message, RtmChannelMember member) {
    }

    default void onImageMessageReceived(RtmImageMessage message, RtmChannelMember member) {
    }

    default void onFileMessageReceived(RtmFileMessage message, RtmChannelMember member) {
    }

    default void onMemberJoined(RtmChannelMember member) {
    }

    default void onMemberLeft(RtmChannelMember member) {
    }
}
