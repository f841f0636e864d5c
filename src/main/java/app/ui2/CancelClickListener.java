/*
 * A stateless dialog button listener that cancels its dialog whatever button index it receives;
 * callers share INSTANCE.
 */
package app.ui2;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
