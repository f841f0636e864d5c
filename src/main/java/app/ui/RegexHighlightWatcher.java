/*
 * Re-highlights an editable text view on every edit. It clears character-style spans, then marks
 * each match of each RegexLinker rule with a clickable span tied to that rule, so the highlights
 * always follow the current text.
 */
package app.ui;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;

public class RegexHighlightWatcher implements TextWatcher {

    public final RegexLinker regexLinker;
    public final TextView textView;

    public RegexHighlightWatcher(RegexLinker regexLinker, TextView textView) {
        this.regexLinker = regexLinker;
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the live text from the view, so textView must be an EditText or the cast fails.
        Spannable text = ((EditText) textView).getText();
        if (TextUtils.isEmpty(text)) return;

        // Remove existing spans
        CharacterStyle[] spans = text.getSpans(0, s.length(), CharacterStyle.class);
        // Removes every CharacterStyle span in range, including ones not added here, because
        // ClickableSpan is itself a CharacterStyle.
        for (CharacterStyle span : spans) {
            text.removeSpan(span);
        }

        // Apply new spans
        for (RegexLinker.RegexRule rule : regexLinker.rules) {
            Matcher matcher = rule.pattern.matcher(text);
            // Each rule scans the whole text, so matches from different rules that overlap each
            // get their own span, added in rule order.
            while (matcher.find()) {
                int spanStartIndex = matcher.start();
                int spanEndIndex = matcher.end();
                text.setSpan(new RegexLinker.RegexClickSpan(rule), spanStartIndex, spanEndIndex, 0);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
