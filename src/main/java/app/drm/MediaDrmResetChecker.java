/*
 * Reports whether a throwable is a MediaDrmResetException or a subclass of it; null and any other
 * type give false.
 */
package app.drm;

import android.media.MediaDrmResetException;

public final class MediaDrmResetChecker {
    public static boolean isMediaDrmResetException(java.lang.Throwable throwable) {
        if (throwable instanceof MediaDrmResetException) {
            return true;
        }
        return false;
    }
}
