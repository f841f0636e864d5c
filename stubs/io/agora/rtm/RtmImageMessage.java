/*
 * Stand-in for the Agora RTM SDK's RtmImageMessage: an image message (only its text is kept).
 */
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
    public RtmImageMessage(String text) {
        super(text);
    }
}
