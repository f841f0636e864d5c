/*
 * Stand-in for Google sign-in's GoogleSignInOptions (Play services sign-in is not available here):
 * just the options the app's sign-in intent carries.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public final boolean requestEmail;
    public final boolean requestIdToken;

    public GoogleSignInOptions(boolean requestEmail, boolean requestIdToken) {
        this.requestEmail = requestEmail;
        this.requestIdToken = requestIdToken;
    }
}
