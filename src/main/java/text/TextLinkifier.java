/*
 * Makes the hashtags, mentions and web links of a comment clickable (through LinkTextHelper) and
 * reports taps to a LinkListener. Given no listener, as for the comment input, it highlights the
 * same words while the user types instead.
 */
package text;

import android.util.Patterns;
import android.widget.TextView;

import app.text.LinkTextHelper;
import app.ui.RegexHighlightWatcher;
import app.ui.RegexLinker;

public final class TextLinkifier {

    public interface LinkListener {
        void onHashtagClicked(String tag);

        void onUrlClicked(String url);

        void onMentionClicked(String mention);
    }

    private TextLinkifier() {
    }

    public static void linkify(TextView view, String text, LinkListener listener) {
        if (listener == null) {
            view.addTextChangedListener(new RegexHighlightWatcher(highlighter(), view));
            view.setText(text);
            return;
        }
        LinkTextHelper.apply(view, text, new LinkTextHelper.OnLinkClickListener() {
            @Override
            public void onHashtagClick(String hashtag) {
                listener.onHashtagClicked(hashtag);
            }

            @Override
            public void onMentionClick(String mention) {
                listener.onMentionClicked(mention);
            }

            @Override
            public void onUrlClick(String url) {
                listener.onUrlClicked(url);
            }
        });
    }

    /** Rules that mark hashtags, mentions and links without acting on taps. */
    public static RegexLinker highlighter() {
        RegexLinker linker = new RegexLinker();
        linker.rules.add(new RegexLinker.RegexRule(LinkTextHelper.HASHTAG, null, null));
        linker.rules.add(new RegexLinker.RegexRule(LinkTextHelper.MENTION, null, null));
        linker.rules.add(new RegexLinker.RegexRule(Patterns.WEB_URL, null, null));
        return linker;
    }
}
