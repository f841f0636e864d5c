/*
 * Shows text with its hashtags (#tag), mentions (@name) and web links made clickable. Each tap
 * hands the tapped word, with its leading # or @, or the link, to the given listener; with no
 * listener the text is shown plain.
 */
package app.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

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
        SpannableString spannable = new SpannableString(text);
        link(spannable, HASHTAG, listener, 0);
        link(spannable, MENTION, listener, 1);
        link(spannable, Patterns.WEB_URL, listener, 2);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    private static void link(SpannableString spannable, Pattern pattern, OnLinkClickListener listener, int kind) {
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            String word = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (kind == 0) {
                        listener.onHashtagClick(word);
                    } else if (kind == 1) {
                        listener.onMentionClick(word);
                    } else {
                        listener.onUrlClick(word);
                    }
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
