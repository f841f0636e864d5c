/*
 * Stand-in for Material's MaterialAlertDialogBuilder under a renamed name: hands on to it.
 */
package dialogs;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AlertBuilder extends MaterialAlertDialogBuilder {
    public AlertBuilder(Context context) {
        super(context);
    }
}
