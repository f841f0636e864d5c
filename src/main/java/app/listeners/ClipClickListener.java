/*
 * Share button for a clip: collapses the given bottom sheet, then calls MainActivity.shareClip
 * with the clip and a null second argument. Built for a clip grid tile, it opens the clip instead.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Clip;
import com.smile.android.fragments.ClipGridFragment;

public final class ClipClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    /**
     * All three references are fixed at construction, so one listener always shares the same clip
     * through the same sheet.
     */
    public final Clip clip;

    /** Set for a tile of a clip grid (kind 1): a tap opens the clip in the player. */
    public final ClipGridFragment.ClipAdapter gridAdapter;

    public ClipClickListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip) {
        this.activity = activity;
        this.sheet = sheet;
        this.clip = clip;
        this.gridAdapter = null;
    }

    public ClipClickListener(ClipGridFragment.ClipAdapter gridAdapter, Clip clip, int kind) {
        this.activity = null;
        this.sheet = null;
        this.clip = clip;
        this.gridAdapter = gridAdapter;
    }

    @Override
    public void onClick(View v) {
        if (gridAdapter != null) {
            // The player pages through the same filter as the grid, starting at this clip.
            ClipGridFragment fragment = gridAdapter.fragment;
            ((MainActivity) fragment.requireActivity()).openClip(clip.id, fragment.params);
            return;
        }
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        activity.shareClip(clip, null);
    }
}
