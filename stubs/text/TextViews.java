/*
 * Stand-in for Kotlin's text helpers under a renamed name: appendAndSet appends a value to a
 * builder and shows the result in a TextView.
 */
package text;

import android.widget.TextView;

public final class TextViews {
    public static void appendAndSet(StringBuilder builder, CharSequence value, TextView view) {
        builder.append(value);
        view.setText(builder.toString());
    }
}
