/*
 * What the Google sign-in button needs to build its sign-in intent: the context, the sign-in
 * options (the server's ID token and the e-mail address) and which sign-in implementation the
 * device offers. Without Google Play services there is none, so the intent carries the
 * no-implementation action and the sign-in screen reports that it cannot sign in.
 */
package app.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInParams {

    /** No sign-in implementation available. */
    public static final int IMPLEMENTATION_NONE = 1;

    public final Context context;
    public final GoogleSignInOptions options;

    public SignInParams(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** 1 or 2: none, 3: the fallback (app auth) flow, 4: Google Play services. */
    public int getImplementation() {
        return IMPLEMENTATION_NONE;
    }
}
