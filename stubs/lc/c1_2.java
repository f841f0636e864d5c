/*
 * Stand-in for Google Mobile Ads' logger under an obfuscated name (ad SDK, not served): writes to
 * the Android log under the tag "Ads"; d is a warning, c an error.
 */
package lc;

import android.util.Log;

public class c1_2 {
    /** The logger instance looked up where a remote call failed. */
    public static final pd.jq0 a = new pd.jq0();

    public static void c(String message) {
        Log.e("Ads", message);
    }

    public static void d(String message) {
        Log.w("Ads", message);
    }
}
