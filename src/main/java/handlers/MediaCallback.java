/*
 * Log hook for the media (FFmpeg) configuration: each message it is given goes to the Android log
 * under the tag "media".
 */
package handlers;

import android.util.Log;

public final class MediaCallback {
    public static final MediaCallback INSTANCE = new MediaCallback();

    public void apply(Object message) {
        Log.d("media", String.valueOf(message));
    }
}
