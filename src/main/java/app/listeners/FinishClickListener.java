/*
 * Closes the phone login activity when the attached view is clicked, with no checks and no result
 * set before finishing.
 */
package app.listeners;

import android.view.View;

import com.smile.android.activities.PhoneLoginActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final PhoneLoginActivity activity;

    public FinishClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        activity.finish();
    }

}
