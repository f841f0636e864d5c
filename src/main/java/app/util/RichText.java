/*
 * Binds a chat message's text with clickable hashtags, mentions and links, reporting taps to a
 * LinkListener; given no listener, as for the message input, it highlights them while typing.
 * Hands on to TextLinkifier.
 */
package app.util;

import android.widget.TextView;

import text.TextLinkifier;

public final class RichText {

    public interface LinkListener {
        void onMentionClick(String text);

        void onLinkClick(String text);

        void onHashtagClick(String text);
    }

    private RichText() {
    }

    public static void bind(TextView view, String text, LinkListener listener) {
        TextLinkifier.linkify(view, text, listener == null ? null : new TextLinkifier.LinkListener() {
            @Override
            public void onHashtagClicked(String tag) {
                listener.onHashtagClick(tag);
            }

            @Override
            public void onUrlClicked(String url) {
                listener.onLinkClick(url);
            }

            @Override
            public void onMentionClicked(String mention) {
                listener.onMentionClick(mention);
            }
        });
    }
}
