/*
 * Starts Facebook login from the main activity's login sheet after the same policy check as the
 * email and phone buttons, requesting only the email permission.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;

import java.util.Collections;
import java.util.Objects;

public final class FacebookLoginClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final boolean requirePolicy;
    public final CheckBox policyCheckBox;
    public final BottomSheetBehavior sheetBehavior;

    public FacebookLoginClickListener(MainActivity activity, boolean requirePolicy, CheckBox policyCheckBox, BottomSheetBehavior sheetBehavior) {
        this.activity = activity;
        this.requirePolicy = requirePolicy;
        this.policyCheckBox = policyCheckBox;
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        boolean requirePolicy = this.requirePolicy;
        CheckBox policyCheckBox = this.policyCheckBox;
        BottomSheetBehavior sheetBehavior = this.sheetBehavior;
        Objects.requireNonNull(activity);
        // With requirePolicy false the checkbox is not read; with it true and the box unchecked, a
        // toast is shown and no login starts.
        if (requirePolicy && !policyCheckBox.isChecked()) {
            Toast.makeText(activity, R.string.message_accept_policies, Toast.LENGTH_SHORT).show();
            return;
        }
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        LoginManager loginManager = LoginManager.a();
        // Any exception while resetting state is swallowed, so the login request below still runs.
        try {
            Objects.requireNonNull(loginManager);
            // clears the current access token and profile
            AccessToken.e(null);
            Profile.b(null);
            SharedPreferences.Editor editor = loginManager.c.edit();
            // Writes false for express_login_allowed into the login manager's preferences; apply
            // saves the change asynchronously.
            editor.putBoolean("express_login_allowed", false);
            editor.apply();
        } catch (Exception e) {
            // ignored
        }
        // Requests only the email permission, with this activity as the one starting the login.
        loginManager.d(activity, Collections.singletonList("email"));
    }

}
