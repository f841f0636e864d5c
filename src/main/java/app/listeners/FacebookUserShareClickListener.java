/*
 * Share button for a user profile: collapses the given bottom sheet, then shares the user through
 * MainActivity.shareUser with ShareTarget.FACEBOOK.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;

import app.ui.ShareTarget;

public final class FacebookUserShareClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    public final User user;

    public FacebookUserShareClickListener(MainActivity activity, BottomSheetBehavior sheet, User user) {
        this.activity = activity;
        this.sheet = sheet;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // The share target is fixed at FACEBOOK whichever view was clicked.
        activity.shareUser(user, ShareTarget.FACEBOOK);
    }
}
