/*
 * Stand-in for the build tool's outlined text helper under its obfuscated name: c appends a value
 * to a started text and shows the result in a TextView.
 */
package cb;

import android.widget.TextView;

public final class p {
    private p() {
    }

    public static void c(StringBuilder text, String value, TextView view) {
        text.append(value);
        view.setText(text.toString());
    }
}
