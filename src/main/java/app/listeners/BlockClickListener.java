/*
 * Block button of the live stream's viewer sheet: asks to block the viewer, or to unblock one
 * already blocked, and leaves the request to BlockToggleListener once the user confirms.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.smile.android.R;

import app.ui2.BlockToggleListener;
import app.ui2.HomeCancelListener;
import app.ui2.UserProfileBottomSheet;

public final class BlockClickListener implements View.OnClickListener {
    public final UserProfileBottomSheet sheet;
    public final int kind;

    public BlockClickListener(UserProfileBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new MaterialAlertDialogBuilder(sheet.requireContext())
                .setMessage(sheet.user.dynamicBlocked ? R.string.confirmation_unblock_user : R.string.confirmation_block_user)
                .setNegativeButton(R.string.cancel_button, HomeCancelListener.INSTANCE)
                .setPositiveButton(R.string.yes_button, new BlockToggleListener(sheet))
                .show();
    }
}
