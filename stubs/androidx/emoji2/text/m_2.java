/*
 * Stand-in for AdColony's internal logger under an obfuscated name (ad SDK, not served): writes
 * the message to the Android log. level 0 is an error, 1 a warning, anything else information.
 */
package androidx.emoji2.text;

import android.util.Log;

public final class m_2 {
    public static void a(int type, int level, String message, boolean toServer) {
        if (level == 0) {
            Log.e("AdColony", message);
        } else if (level == 1) {
            Log.w("AdColony", message);
        } else {
            Log.i("AdColony", message);
        }
    }
}
