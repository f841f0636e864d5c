/*
 * Collapses the share bottom sheet and then asks the main activity to share the given clip to
 * Facebook.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Clip;

import app.ui.ShareTarget;

public final class FacebookShareClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    public final Clip clip;

    public FacebookShareClickListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip) {
        this.activity = activity;
        this.sheet = sheet;
        this.clip = clip;
    }

    @Override
    public void onClick(View view) {
        // Collapsing runs before the share call, so the sheet closes whatever the share does.
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareClip(clip, ShareTarget.FACEBOOK);
    }
}
