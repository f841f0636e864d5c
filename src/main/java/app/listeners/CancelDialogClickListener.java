/*
 * Stateless dialog button handler that cancels the dialog, rather than only dismissing it, on any
 * button. One static instance is shared by every dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener instance = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }
}
