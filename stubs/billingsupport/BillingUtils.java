/*
 * Stand-in for Play Billing's internal helpers: reads the response code and debug message out of
 * a reply bundle from the store.
 */
package billingsupport;

import android.os.Bundle;
import android.util.Log;

public final class BillingUtils {
    public static final int LOG_LEVEL = Log.WARN;

    /** The reply's RESPONSE_CODE, stored as an Integer or a Long; a missing one counts as OK. */
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return (int) (long) (Long) code;
        }
        Log.w(tag, "Unexpected type for bundle response code: ".concat(code.getClass().getName()));
        return 6;
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }
}
