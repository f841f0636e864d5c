/*
 * A stateless dialog button listener that cancels its dialog for any button index; reuse the
 * shared INSTANCE.
 */
package app.ui2;

import android.content.DialogInterface;

public final class MessagesCancelListener implements DialogInterface.OnClickListener {

    public static final MessagesCancelListener INSTANCE = new MessagesCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
