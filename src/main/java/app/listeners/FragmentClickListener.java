/*
 * Close button of the live stream's filter sheet: dismisses the sheet.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final DialogFragment sheet;
    public final int kind;

    public FragmentClickListener(DialogFragment sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
    }
}
