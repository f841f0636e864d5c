/*
 * Stand-in for the Agora RTM SDK's RtmMessage: a text message sent to a channel.
 */
package io.agora.rtm;

public class RtmMessage {
    private String text;

    public RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
