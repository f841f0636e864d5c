/*
 * Click handler on a profile share sheet that collapses the bottom sheet behaviour and then
 * has the main activity share the user's profile. It passes null where the Instagram and Twitter
 * variants pass a ShareTarget.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;

public final class GenericShareClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    public final User user;

    public GenericShareClickListener(MainActivity activity, BottomSheetBehavior sheet, User user) {
        this.activity = activity;
        this.sheet = sheet;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        BottomSheetBehavior sheet = this.sheet;
        User user = this.user;
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareProfile(user, null);
    }
}
