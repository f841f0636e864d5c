/*
 * Stand-in for Google Mobile Ads' feature flag table under its obfuscated name (ad SDK, not
 * served). i3 is the "start-up functionality available" flag, on.
 */
package pd;

import android.content.Context;

public class oo_2 {
    public static final io_2<Boolean> i3 = new io_2<>("gads:init:init_on_bg_thread", Boolean.TRUE);

    /** Loads the flags for the application; the values above are fixed. */
    public static void a(Context context) {
    }
}
