/*
 * Dialog button listener that cancels the dialog whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    /**
     * Three preset instances let callers reuse one object instead of allocating. Type 0, 1 or any
     * other value all end in dialog.cancel().
     */
    public static final DialogCancelListener MAIN_CANCEL = new DialogCancelListener(0);
    public static final DialogCancelListener RECORDER_CANCEL = new DialogCancelListener(1);
    public static final DialogCancelListener OTHER_CANCEL = new DialogCancelListener(2);

    public final int type;

    public DialogCancelListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is never read, so positive, negative and neutral buttons all behave the same.
        switch (type) {
            case 0:
                dialog.cancel();
                break;
            case 1:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
