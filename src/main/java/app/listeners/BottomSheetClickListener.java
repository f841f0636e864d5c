/*
 * Moves one bottom sheet from a button: types 0 and 1 collapse it, and any other type expands it.
 * The type only picks the target state; every branch acts on the same stored behavior.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.SongPickerActivity;
import com.smile.android.fragments.WalletFragment;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int type;
    public final BottomSheetBehavior sheetBehavior;

    public BottomSheetClickListener(BottomSheetBehavior bottomSheetBehavior, int type) {
        this.type = type;
        this.sheetBehavior = bottomSheetBehavior;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BottomSheetBehavior mainSheetBehavior = this.sheetBehavior;
                mainSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            case 1:
                BottomSheetBehavior songSheetBehavior = this.sheetBehavior;
                songSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            default:
                BottomSheetBehavior walletSheetBehavior = this.sheetBehavior;
                // This type opens the sheet.
                walletSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
        }
    }
}
