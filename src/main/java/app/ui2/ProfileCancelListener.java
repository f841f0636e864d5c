/*
 * A stateless dialog button listener that cancels the dialog it belongs to, ignoring which button
 * was pressed; callers share INSTANCE.
 */
package app.ui2;

import android.content.DialogInterface;

public final class ProfileCancelListener implements DialogInterface.OnClickListener {

    public static final ProfileCancelListener INSTANCE = new ProfileCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
