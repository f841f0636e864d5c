/*
 * Stand-in for the Transcoder library's Logger under its obfuscated name: a tagged logger whose
 * messages go to android.util.Log.
 */
package fi;

import android.util.Log;

public final class a_2 {
    public final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void e(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
