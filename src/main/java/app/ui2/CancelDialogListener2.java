/*
 * Stateless button listener that cancels its own dialog; the shared INSTANCE serves every dialog.
 */
package app.ui2;

import android.content.DialogInterface;

public final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    public static final CancelDialogListener2 INSTANCE = new CancelDialogListener2();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
