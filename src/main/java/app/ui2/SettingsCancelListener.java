/*
 * Stateless and shared through INSTANCE, it cancels the dialog the pressed button belongs to and
 * ignores which button that was.
 */
package app.ui2;

import android.content.DialogInterface;

public final class SettingsCancelListener implements DialogInterface.OnClickListener {
    public static final SettingsCancelListener INSTANCE = new SettingsCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
