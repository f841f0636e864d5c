/*
 * Stand-in for Firebase Messaging's sender-id lookup (messaging SDK, not served): the app's
 * gcm_defaultSenderId string resource, or null when it has none.
 */
package fcm;

import android.content.Context;

public final class SenderIds {
    private SenderIds() {
    }

    public static String defaultSenderId(Context context) {
        int id = context.getResources().getIdentifier("gcm_defaultSenderId", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
