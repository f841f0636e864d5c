/*
 * Stand-in for Google sign-in's internal intent helper (Google sign-in is not available here).
 * create builds the intent that opens the sign-in screen (SignInHubActivity), carrying the sign-in
 * options; LOGGER writes the helper's debug lines.
 */
package app.signinhub;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInIntents {
    public static final Logger LOGGER = new Logger("GoogleSignInCommon");

    private SignInIntents() {
    }

    public static Intent create(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClassName(context, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
        intent.putExtra("requestEmail", options.requestEmail);
        intent.putExtra("requestIdToken", options.requestIdToken);
        return intent;
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Log.d(tag, message);
        }
    }
}
