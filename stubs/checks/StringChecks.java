/*
 * Stand-in for Google Play services' string preconditions (not served).
 */
package checks;

import android.text.TextUtils;

public final class StringChecks {
    private StringChecks() {
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
