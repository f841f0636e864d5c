/*
 * Starts phone login from the main screen's login sheet. When policy acceptance is required, the
 * checkbox must be ticked first. After that the sheet behavior is updated and one of two phone
 * login activities is opened for a result. Which activity opens depends on a string resource, so
 * the choice comes from app resources rather than from user input.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.PhoneLoginFirebaseActivity;
import com.smile.android.activities.PhoneLoginServerActivity;

import java.util.Objects;

public final class PhoneLoginClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final boolean requirePolicy;
    public final CheckBox policyCheckBox;
    public final BottomSheetBehavior sheetBehavior;

    public PhoneLoginClickListener(MainActivity activity, boolean requirePolicy, CheckBox policyCheckBox, BottomSheetBehavior sheetBehavior) {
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
        // The check short-circuits, so policyCheckBox is never read when requirePolicy is false.
        if (requirePolicy && !policyCheckBox.isChecked()) {
            Toast.makeText(activity, R.string.message_accept_policies, Toast.LENGTH_SHORT).show();
            return;
        }
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        Intent i = null;
        String smsService = activity.getString(R.string.sms_login_service);
        // Only the exact value firebase selects PhoneLoginFirebaseActivity; any other value falls
        // back to PhoneLoginServerActivity.
        if (TextUtils.equals(smsService, "firebase")) {
            i = new Intent(activity, PhoneLoginFirebaseActivity.class);
        } else {
            i = new Intent(activity, PhoneLoginServerActivity.class);
        }
        Objects.requireNonNull(activity.session);
        // no referrer is passed on
        i.putExtra("referrer", (String) null);
        // The result comes back to MainActivity under request code 60603, which its result
        // handling must match.
        activity.startActivityForResult(i, 60603);
    }

}
