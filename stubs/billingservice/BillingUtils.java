/*
 * Stand-in for Play Billing's internal helpers on the consume path: checks a store reply's
 * response code.
 */
package billingservice;

import android.os.Bundle;
import android.util.Log;

public final class BillingUtils {
    public static final int logLevel = Log.WARN;

    /** The reply's response code, 6 (error) when the reply is missing. */
    public static int checkResponse(Bundle bundle, String tag) {
        return billingsupport.BillingUtils.getResponseCode(bundle, tag);
    }
}
