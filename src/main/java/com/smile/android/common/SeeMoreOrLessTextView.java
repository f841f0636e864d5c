/*
 * Keeps the caller's full text and buffer type and displays a derived version of the text. When
 * expanded is true, maxLength is positive and the layout has more than three lines, the text is
 * cut and followed by "..." and the see-more label. When expanded is false, the full text is
 * followed by the see-less label. Tapping the trailing label flips expanded and rebuilds the shown
 * text.
 */
package com.smile.android.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.vanniktech.emoji.EmojiTextView;

import app.ui.ExpandOnLayoutListener;

public class SeeMoreOrLessTextView extends EmojiTextView {

    public static final int NONE = 0;

    public final ClickableSpan linkSpan = new ClickableSpan() {
        public void onClick(View view) {
            expanded = !expanded;
            updateText();
        }

        // super is not called, so the label takes the link colour without the default underline.
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setColor(textPaint.linkColor);
        }
    };

    public boolean expanded = true;
    public CharSequence seeMoreLabel;
    public CharSequence seeLessLabel;

    public SeeMoreOrLessTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        seeMoreLabel = getResources().getString(com.smile.android.R.string.see_more_label);
        seeLessLabel = getResources().getString(com.smile.android.R.string.see_less_label);

        getViewTreeObserver().addOnGlobalLayoutListener(new ExpandOnLayoutListener(this));
        updateText();
    }

    public CharSequence text;
    public BufferType bufferType;
    public int maxLength;

    private CharSequence getDisplayableText() {
        CharSequence ret = text;

        // maxLength defaults to 0, which turns off both labels and shows the text unchanged.
        if (ret != null && maxLength > 0) {
            SpannableStringBuilder sp;

            if (expanded) {
                if (getLayout() != null && getLayout().getLineCount() > 3) {
                    // The cut leaves room for one space, the ellipsis and the label, so the result
                    // has exactly maxLength characters: with maxLength 200 and an 8-character
                    // label, end is 188 and 188 + 1 + 3 + 8 = 200.
                    int end = maxLength - (seeMoreLabel.length() + "...".length() + 1);
                    // a negative cut position falls back to a fixed length
                    sp = new SpannableStringBuilder(text, 0, Math.min(end < 0 ? 201 : end, text.length())).append(' ').append("...").append(seeMoreLabel);
                    ret = applySpan(sp, seeMoreLabel);
                }
            } else {
                sp = new SpannableStringBuilder(text, 0, text.length()).append(' ').append(seeLessLabel);
                ret = applySpan(sp, seeLessLabel);
            }
        }

        return ret;
    }

    public final CharSequence applySpan(SpannableStringBuilder sp, CharSequence suffix) {
        // The span covers exactly the last suffix.length() characters, which is the label just
        // appended.
        sp.setSpan(linkSpan, sp.length() - suffix.length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public final void updateText() {
        // Calling super.setText keeps the stored full text from being replaced by the shortened
        // one; LinkMovementMethod makes the span clickable, and highlight colour 0 hides the tap
        // highlight.
        super.setText(getDisplayableText(), bufferType);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        this.bufferType = type;

        updateText();
    }
}
