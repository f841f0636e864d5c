/*
 * Stand-in for Material's MaterialAlertDialogBuilder under its obfuscated name, with its setters
 * under their obfuscated names: hands on to com.google.android.material.dialog.MaterialAlertDialogBuilder.
 */
package ze;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {

    public b_2(Context context) {
        super(context);
    }

    /** setMessage */
    public b_2 f(int messageId) {
        setMessage(messageId);
        return this;
    }

    /** setNegativeButton */
    public b_2 g(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    /** setPositiveButton */
    public b_2 h(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** show */
    public AlertDialog e() {
        return show();
    }
}
