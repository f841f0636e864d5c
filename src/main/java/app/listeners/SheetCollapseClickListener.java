package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Collapses the bottom sheet on any click; the mode 0 branch and the default branch do the same,
 * so mode does not change behaviour.
 */
public final class SheetCollapseClickListener implements View.OnClickListener {

    public final BottomSheetBehavior sheet;
    public final int mode;

    public SheetCollapseClickListener(BottomSheetBehavior sheet, int mode) {
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0 -> sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            default -> sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
