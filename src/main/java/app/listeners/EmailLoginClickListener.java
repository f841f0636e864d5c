/*
 * Opens the email login screen from the main activity's login sheet, after checking the policy
 * checkbox when acceptance is required; the result returns to MainActivity under request code
 * 60601.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.R;
import com.smile.android.activities.EmailLoginActivity;
import com.smile.android.activities.MainActivity;

import java.util.Objects;

public final class EmailLoginClickListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * When true, login cannot start until policyCheckBox is checked; when false, the checkbox is
     * never read.
     */
    public final boolean requirePolicy;

    public final CheckBox policyCheckBox;

    public final BottomSheetBehavior sheetBehavior;

    public EmailLoginClickListener(MainActivity activity, boolean requirePolicy, CheckBox policyCheckBox, BottomSheetBehavior sheetBehavior) {
        this.activity = activity;
        this.requirePolicy = requirePolicy;
        this.policyCheckBox = policyCheckBox;
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public final void onClick(View v) {
        ComponentActivity appCompatActivity = activity;
        boolean requirePolicy = this.requirePolicy;
        CheckBox policyCheckBox = this.policyCheckBox;
        BottomSheetBehavior sheetBehavior = this.sheetBehavior;
        Objects.requireNonNull(appCompatActivity);
        // Returning early leaves the sheet untouched, so the user can tick the box and tap again.
        if (requirePolicy && !policyCheckBox.isChecked()) {
            Toast.makeText(appCompatActivity, R.string.message_accept_policies, Toast.LENGTH_SHORT).show();
            return;
        }
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Unlike the phone login path, no extras are added to the intent.
        appCompatActivity.startActivityForResult(new Intent(appCompatActivity, EmailLoginActivity.class), 60601);
    }

}
