/*
 * Stand-in for Material's MaterialAlertDialogBuilder under a renamed name: it is that builder.
 */
package app.dialogs;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
