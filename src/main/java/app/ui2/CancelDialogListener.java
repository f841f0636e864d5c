/*
 * Stateless dialog button handler that only cancels the dialog; every caller shares the single
 * INSTANCE.
 */
package app.ui2;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
