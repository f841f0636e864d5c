/*
 * Stand-in for Material's MaterialAlertDialogBuilder under a renamed name: it is that builder.
 */
package app.dialogs;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ConfirmDialogBuilder extends MaterialAlertDialogBuilder {
    public ConfirmDialogBuilder(Context context) {
        super(context);
    }
}
