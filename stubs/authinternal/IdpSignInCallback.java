/*
 * Stand-in for Firebase Auth's identity-provider sign-in callback (sign-in SDK, not served): keeps
 * what the flow needs to finish once the provider token is verified.
 */
package authinternal;

import com.google.android.gms.internal.firebase_auth_api.zzwj;
import com.google.android.gms.internal.firebase_auth_api.zzwq;

public class IdpSignInCallback {
    public final app.internal.Dispatcher dispatcher;
    public final IdpSignInRequest request;
    public final zzwj accountInfo;
    public final AuthCallbacks callbacks;
    public final zzwq token;
    public final TokenCallback tokenCallback;

    public IdpSignInCallback(app.internal.Dispatcher dispatcher, IdpSignInRequest request, zzwj accountInfo,
                             AuthCallbacks callbacks, zzwq token, TokenCallback tokenCallback) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.accountInfo = accountInfo;
        this.callbacks = callbacks;
        this.token = token;
        this.tokenCallback = tokenCallback;
    }
}
