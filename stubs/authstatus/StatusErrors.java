/*
 * Stand-in for Firebase Auth's server-error mapping (sign-in SDK, not served): every server error
 * message becomes an internal-error status (17499) carrying the message.
 */
package authstatus;

import com.google.android.gms.common.api.Status;

public final class StatusErrors {
    private StatusErrors() {
    }

    public static Status fromErrorMessage(String errorMessage) {
        return new Status(17499, errorMessage);
    }
}
