/*
 * Clickable span that opens its stored text as a link through MainActivity.openLink. It draws
 * itself in the paint's link colour with an underline.
 */
package app.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.smile.android.activities.MainActivity;

public class LinkClickableSpan extends ClickableSpan {

    public final MainActivity activity;
    public final String text;

    public LinkClickableSpan(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View widget) {
        activity.openLink(text, null, false);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call runs first, so the colour and underline set after it are the ones that
        // take effect.
        super.updateDrawState(ds);
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(true);
    }
}
