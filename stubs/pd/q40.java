/*
 * Stand-in for Google Mobile Ads' main-thread handler holder under its obfuscated name (ad SDK,
 * not served).
 */
package pd;

import android.os.Handler;
import android.os.Looper;

public class q40 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
