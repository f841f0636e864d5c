/*
 * Stand-in for Google sign-in's sign-in screen (Google sign-in is not available here): no account
 * is picked, the device's one local Google account signs in at once and its ID token goes back to
 * the caller as the "id_token" extra.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("id_token", "local-id-token.google-account");
        setResult(RESULT_OK, data);
        finish();
    }
}
