/*
 * Type checks for two platform MediaDrm failures. Each returns true only for an instance of that
 * exception type or a subclass, and null yields false.
 */
package app.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

public final class DrmExceptions {
    public static boolean isDeniedByServer(java.lang.Throwable throwable) {
        if (throwable instanceof DeniedByServerException) {
            return true;
        }
        return false;
    }

    public static boolean isNotProvisioned(java.lang.Throwable throwable) {
        if (throwable instanceof NotProvisionedException) {
            return true;
        }
        return false;
    }
}
