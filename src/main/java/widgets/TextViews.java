/*
 * Small text view helpers: setAppendedText finishes a started builder with a value, such as "@" and
 * a username, and shows the result in the view.
 */
package widgets;

import android.widget.TextView;

public final class TextViews {
    private TextViews() {
    }

    public static void setAppendedText(StringBuilder builder, String value, TextView view) {
        builder.append(value);
        view.setText(builder.toString());
    }

    public static void appendAndSet(StringBuilder builder, String value, TextView view) {
        setAppendedText(builder, value, view);
    }
}
