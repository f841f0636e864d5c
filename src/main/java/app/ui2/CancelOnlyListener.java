/*
 * Stateless settings-dialog handler that only cancels the dialog it is attached to; callers share
 * the single INSTANCE.
 */
package app.ui2;

import android.content.DialogInterface;

public final class CancelOnlyListener implements DialogInterface.OnClickListener {
    public static final CancelOnlyListener INSTANCE = new CancelOnlyListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
