/*
 * Share button for a clip: collapses the given bottom sheet, then calls MainActivity.shareClip
 * with the clip and a null second argument.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Clip;

public final class ClipClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    /**
     * All three references are fixed at construction, so one listener always shares the same clip
     * through the same sheet.
     */
    public final Clip clip;

    public ClipClickListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip) {
        this.activity = activity;
        this.sheet = sheet;
        this.clip = clip;
    }

    @Override
    public void onClick(View v) {
        sheet.D(BottomSheetBehavior.STATE_COLLAPSED);

        activity.shareClip(clip, null);
    }
}
