/*
 * Stateless and shared through INSTANCE, it cancels whichever dialog the button belongs to,
 * whichever button was pressed.
 */
package app.ui2;

import android.content.DialogInterface;

public final class HomeCancelListener implements DialogInterface.OnClickListener {
    public static final HomeCancelListener INSTANCE = new HomeCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
