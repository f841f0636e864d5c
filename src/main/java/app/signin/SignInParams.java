/*
 * What the Google sign-in button needs to build its sign-in intent: the context, the sign-in
 * options (the server's ID token and the e-mail address) and which sign-in implementation the
 * device offers: Google Play services, whose sign-in screen (a stand-in here) hands back the
 * account's ID token.
 */
package app.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInParams {

    /** Sign-in through Google Play services. */
    public static final int IMPLEMENTATION_PLAY_SERVICES = 4;

    public final Context context;
    public final GoogleSignInOptions options;

    public SignInParams(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** 1 or 2: none, 3: the fallback (app auth) flow, 4: Google Play services. */
    public int getImplementation() {
        return IMPLEMENTATION_PLAY_SERVICES;
    }
}
