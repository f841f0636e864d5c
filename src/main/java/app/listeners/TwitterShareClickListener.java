/*
 * Click handler on a profile share sheet that calls D(4) on the bottom sheet behaviour and then
 * has the main activity share the user's profile with the Twitter target. The activity, sheet and
 * user are fixed at construction for one sheet and one user.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;

import app.ui.ShareTarget;

public final class TwitterShareClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    public final User user;

    public TwitterShareClickListener(MainActivity activity, BottomSheetBehavior sheet, User user) {
        this.activity = activity;
        this.sheet = sheet;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        BottomSheetBehavior sheet = this.sheet;
        User user = this.user;
        sheet.D(4);
        activity.shareProfile(user, ShareTarget.TWITTER);

    }
}
