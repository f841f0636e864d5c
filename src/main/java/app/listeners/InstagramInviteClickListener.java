/*
 * Instagram button of the invite sheet: collapses the sheet, then sends the invite link to
 * Instagram through MainActivity.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;

import app.ui.ShareTarget;

public final class InstagramInviteClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    public final int kind;

    public InstagramInviteClickListener(MainActivity activity, BottomSheetBehavior sheet, int kind) {
        this.activity = activity;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareTo(ShareTarget.INSTAGRAM);
    }
}
