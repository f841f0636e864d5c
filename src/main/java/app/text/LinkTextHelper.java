/*
 * Shows text with its hashtags (#tag), mentions (@name) and web links made clickable, as
 * RegexLinker rules and spans. Each tap hands the tapped word, with its leading # or @, or the
 * link, to the given listener; with no listener the text is shown plain.
 */
package app.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.widget.TextView;

import app.ui.RegexLinker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinkTextHelper {
    public static final Pattern HASHTAG = Pattern.compile("#\\w+");
    public static final Pattern MENTION = Pattern.compile("@[\\w.]+");

    public interface OnLinkClickListener {
        void onHashtagClick(String hashtag);

        void onMentionClick(String mention);

        void onUrlClick(String url);
    }

    private LinkTextHelper() {
    }

    public static void apply(TextView view, CharSequence text, OnLinkClickListener listener) {
        if (text == null) {
            text = "";
        }
        if (listener == null) {
            view.setText(text);
            return;
        }
        RegexLinker linker = new RegexLinker();
        linker.rules.add(new RegexLinker.RegexRule(HASHTAG, null, listener::onHashtagClick));
        linker.rules.add(new RegexLinker.RegexRule(MENTION, null, listener::onMentionClick));
        linker.rules.add(new RegexLinker.RegexRule(Patterns.WEB_URL, null, listener::onUrlClick));
        SpannableString spannable = new SpannableString(text);
        for (RegexLinker.RegexRule rule : linker.rules) {
            Matcher matcher = rule.pattern.matcher(spannable);
            while (matcher.find()) {
                spannable.setSpan(new RegexLinker.RegexClickSpan(rule), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spannable, TextView.BufferType.SPANNABLE);
    }
}
