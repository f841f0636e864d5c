/*
 * Stand-in for the Agora RTM SDK's RtmFileMessage: a file message (only its text is kept).
 */
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
    public RtmFileMessage(String text) {
        super(text);
    }
}
