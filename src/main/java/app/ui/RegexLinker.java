/*
 * Holds regex rules whose matches become clickable spans. RegexClickSpan keeps its rule, passes
 * the matched text to the rule's listener on click, and lets a styler, if present, change the
 * drawing before the standard link style is applied.
 */
package app.ui;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class RegexLinker {

    /**
     * Public and mutable; RegexHighlightWatcher walks it in list order on every text change.
     */
    public List<RegexRule> rules = new ArrayList<>();

    public interface SpanStyler {
        void applyStyle(TextPaint drawState);
    }

    public interface RegexClickListener {
        void onMatch(String string);
    }

    public static class RegexRule {
        public final Pattern pattern;
        public final SpanStyler styler;
        public final RegexClickListener clickListener;

        public RegexRule(Pattern pattern, SpanStyler styler, RegexClickListener clickListener) {
            this.pattern = pattern;
            this.styler = styler;
            this.clickListener = clickListener;
        }
    }

    public static class RegexClickSpan extends ClickableSpan {

        public RegexRule rule;

        public RegexClickSpan(RegexRule rule) {
            this.rule = rule;
        }

        @Override
        public void onClick(View widget) {
            if (rule.clickListener != null) {
                // Looks up the span's own current bounds, so the reported string is whatever text
                // it covers at click time; the widget must be a TextView with Spanned text.
                Spanned spanned = ((Spanned) ((TextView) widget).getText());
                int spanStart = spanned.getSpanStart(this);
                int spanEnd = spanned.getSpanEnd(this);

                CharSequence string = spanned.subSequence(spanStart, spanEnd);
                rule.clickListener.onMatch(string.toString());
            }
            widget.invalidate();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (rule.styler != null) {
                rule.styler.applyStyle(ds);
            }
            // super runs last, so ClickableSpan's link color and underline override any styler
            // change to the same properties.
            super.updateDrawState(ds);
        }

    }

}
