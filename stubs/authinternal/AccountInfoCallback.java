/*
 * Stand-in for Firebase Auth's account-info callback (sign-in SDK, not served): keeps the token
 * and callbacks that the account-info answer goes to.
 */
package authinternal;

import com.google.android.gms.internal.firebase_auth_api.zzwq;

public class AccountInfoCallback {
    public final app.internal.Dispatcher dispatcher;
    public final TokenCallback tokenCallback;
    public final AuthCallbacks callbacks;
    public final zzwq token;
    public final IdpSignInRequest request;

    public AccountInfoCallback(app.internal.Dispatcher dispatcher, TokenCallback tokenCallback, AuthCallbacks callbacks,
                               zzwq token, IdpSignInRequest request) {
        this.dispatcher = dispatcher;
        this.tokenCallback = tokenCallback;
        this.callbacks = callbacks;
        this.token = token;
        this.request = request;
    }
}
