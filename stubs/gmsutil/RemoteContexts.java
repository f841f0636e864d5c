/*
 * Stand-in for Google Play services' remote context lookup (not served): there is no Play services
 * package here, so there is no remote context.
 */
package gmsutil;

import android.content.Context;

public final class RemoteContexts {
    private RemoteContexts() {
    }

    public static Context getRemoteContext(Context context) {
        return null;
    }
}
