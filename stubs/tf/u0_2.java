/*
 * Stand-in for RxBinding's RxTextView under its obfuscated name: a gives the stream of a text
 * field's text.
 */
package tf;

import android.widget.TextView;

import oj.a_2;

public final class u0_2 {
    public static a_2 a(TextView view) {
        return new a_2(view);
    }
}
