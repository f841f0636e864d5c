/*
 * Routes close, collapse and author clicks by an integer type. Types 0 and 2 finish the filter or
 * the report activity, and 1 collapses a bottom sheet. Any other value handles a tap on a clip's
 * author.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.ui2.ClipFragment;
import com.smile.android.activities.FilterActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.ReportActivity;
import com.smile.android.data.models.User;

public final class NavigationClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public NavigationClickListener2(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FilterActivity filterActivity = (FilterActivity) this.target;
                filterActivity.finish();
                return;
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                // State 4 collapses the sheet.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            case 2:
                ReportActivity reportActivity = (ReportActivity) this.target;
                reportActivity.finish();
                return;
            default:
                ClipFragment clipFragment = (ClipFragment) this.target;
                // A guest always goes to the profile; following is attempted only when a session
                // exists.
                if (!clipFragment.session.isLoggedIn()) {
                    clipFragment.openProfile();
                    return;
                }
                User user = clipFragment.clip.user;
                // The user's own clips and authors already followed open the profile. Any other
                // author is followed instead.
                if (user.me || user.followed()) {
                    clipFragment.openProfile();
                    return;
                } else {
                    clipFragment.followUser();
                    return;
                }
        }
    }
}
