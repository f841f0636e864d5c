/*
 * Click handler on a profile share sheet that collapses the bottom sheet behaviour and then
 * has the main activity share the user's profile with the Twitter target. The activity, sheet and
 * user are fixed at construction for one sheet and one user.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Clip;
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

    /** The clip sharing sheet's variant: the button shares the clip instead of a profile. */
    public Clip clip;

    public TwitterShareClickListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip) {
        this(activity, sheet, clip.user);
        this.clip = clip;
    }

    @Override
    public final void onClick(View view) {
        if (clip != null) {
            sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            activity.shareClip(clip, ShareTarget.TWITTER);
            return;
        }
        MainActivity activity = this.activity;
        BottomSheetBehavior sheet = this.sheet;
        User user = this.user;
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareProfile(user, ShareTarget.TWITTER);

    }
}
