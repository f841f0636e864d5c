/*
 * Stand-in for Firebase Auth's API callbacks (sign-in SDK, not served): the remote end that results
 * go to, and the logger for failures to reach it.
 */
package authinternal;

import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth_api.zzny;

public class AuthCallbacks {
    public final Remote remote;
    public final Logger logger = new Logger();

    public AuthCallbacks(Remote remote) {
        this.remote = remote;
    }

    /** The remote end of the callbacks. */
    public interface Remote {
        void onFailureWithCredential(zzny failure) throws RemoteException;
    }

    /** Logs under the callbacks' tag. */
    public static class Logger {
        public void error(String message) {
            android.util.Log.e("FirebaseAuth", message);
        }
    }
}
