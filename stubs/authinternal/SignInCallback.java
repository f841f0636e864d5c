/*
 * Stand-in for Firebase Auth's sign-in finishing callback (sign-in SDK, not served): keeps the
 * token, credential and account details that finish sign-in once the account info arrives.
 */
package authinternal;

import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.firebase.auth.zze;

public class SignInCallback {
    public final TokenCallback tokenCallback;
    public final String rawUserInfo;
    public final String providerId;
    public final Boolean isNewUser;
    public final zze credential;
    public final AuthCallbacks callbacks;
    public final zzwq token;

    public SignInCallback(TokenCallback tokenCallback, String rawUserInfo, String providerId, Boolean isNewUser,
                          zze credential, AuthCallbacks callbacks, zzwq token) {
        this.tokenCallback = tokenCallback;
        this.rawUserInfo = rawUserInfo;
        this.providerId = providerId;
        this.isNewUser = isNewUser;
        this.credential = credential;
        this.callbacks = callbacks;
        this.token = token;
    }
}
