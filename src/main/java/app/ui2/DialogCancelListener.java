/*
 * Dialog button handler that only cancels the dialog it is attached to; since it keeps no state,
 * the one INSTANCE serves every dialog.
 */
package app.ui2;

import android.content.DialogInterface;

import com.smile.android.fragments.DiscoverFragment;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
