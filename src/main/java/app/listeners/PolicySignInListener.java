/*
 * Handles the sign-in button in the login bottom sheet. When policies are required, sign-in is
 * blocked until the policy checkbox is ticked. Otherwise the sheet collapses and a sign-in intent
 * is built from the activity's sign-in parameters. The intent's action depends on which sign-in
 * implementation those parameters report, and the activity is launched for a result under a fixed
 * request code.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import app.signin.SignInParams;
import app.signinhub.SignInIntents;

import java.util.Objects;

public final class PolicySignInListener implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean policiesRequired;
    public final CheckBox policyCheckBox;
    public final BottomSheetBehavior sheetBehavior;

    public PolicySignInListener(MainActivity mainActivity, boolean required, CheckBox checkBox, BottomSheetBehavior bottomSheetBehavior) {
        this.activity = mainActivity;
        this.policiesRequired = required;
        this.policyCheckBox = checkBox;
        this.sheetBehavior = bottomSheetBehavior;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        boolean required = this.policiesRequired;
        CheckBox checkBox = this.policyCheckBox;
        BottomSheetBehavior bottomSheetBehavior = this.sheetBehavior;
        Objects.requireNonNull(mainActivity);
        // The checkbox is read only when policies are required; with required set to false the
        // click always proceeds. Toast duration 0 is Toast.LENGTH_SHORT.
        if (required && !checkBox.isChecked()) {
            Toast.makeText(mainActivity, R.string.message_accept_policies, Toast.LENGTH_SHORT).show();
            return;
        }
        // The sheet closes before the sign-in screen opens.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        SignInParams signInParams = mainActivity.signInParams;
        Context context = signInParams.context;
        int implementation = signInParams.getImplementation();
        // Subtracting one gives the switch index: implementation 3 gives index 2 and the fallback
        // intent with the APPAUTH action, 4 gives index 3 and a plain intent, and 1 or 2 fall to
        // the intent with the NO_IMPL action.
        int implementationIndex = implementation - 1;
        if (implementation == 0) {
            throw null;
        }
        Intent noImplementationSignInIntent;
        // Picks the sign-in intent that matches the available sign-in implementation.
        switch (implementationIndex) {
            case 2:
                SignInIntents.LOGGER.log("getFallbackSignInIntent()");
                noImplementationSignInIntent = SignInIntents.create(context, signInParams.options);
                noImplementationSignInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            case 3:
                noImplementationSignInIntent = SignInIntents.create(context, signInParams.options);
                break;
            default:
                GoogleSignInOptions googleSignInOptions = signInParams.options;
                SignInIntents.LOGGER.log("getNoImplementationSignInIntent()");
                noImplementationSignInIntent = SignInIntents.create(context, googleSignInOptions);
                noImplementationSignInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
        }
        // The result of this launch arrives in the activity's onActivityResult carrying this
        // request code.
        mainActivity.startActivityForResult(noImplementationSignInIntent, 60602);
    }
}
