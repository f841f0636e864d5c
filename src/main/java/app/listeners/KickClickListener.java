/*
 * Kick button of the live stream's viewer sheet: has the stream's host remove the viewer, then
 * closes the sheet.
 */
package app.listeners;

import android.view.View;

import app.ui2.UserProfileBottomSheet;

public final class KickClickListener implements View.OnClickListener {
    public final UserProfileBottomSheet sheet;
    public final int kind;

    public KickClickListener(UserProfileBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        sheet.host.onUserKicked(sheet.user);
        sheet.dismiss();
    }
}
