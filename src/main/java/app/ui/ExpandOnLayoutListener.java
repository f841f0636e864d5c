/*
 * One-shot layout callback: once the text view is laid out, it records where the third line ends
 * and asks the view to refresh its displayed text.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.smile.android.common.SeeMoreOrLessTextView;

public class ExpandOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SeeMoreOrLessTextView textView;

    public ExpandOnLayoutListener(SeeMoreOrLessTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters first, so this runs once per registration even if a later step fails.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SeeMoreOrLessTextView textView = this.textView;
        try {
            // End offset of the third line, or -1 when the text has fewer lines
            textView.maxLength = textView.getLineCount() >= 3 ? textView.getLayout().getLineEnd(2) : -1;
        } catch (Exception e) {
            // Layout may not be ready yet; keep the previous value
        }
        // Runs whether or not the try succeeded; for example, five lines with the third ending at
        // offset 120 arrive here with maxLength 120.
        this.textView.updateText();
    }

}
