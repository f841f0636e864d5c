/*
 * Click handler on a purchase bottom sheet that collapses the sheet behaviour and then opens
 * the ordered item in the main activity, passing true as openItem's second argument. The activity,
 * sheet and order are fixed at construction.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;

import app.models.CartOrder;

public final class OpenItemClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    public final CartOrder purchase;

    public OpenItemClickListener(MainActivity activity, BottomSheetBehavior sheet, CartOrder purchase) {
        this.activity = activity;
        this.sheet = sheet;
        this.purchase = purchase;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        BottomSheetBehavior sheet = this.sheet;
        CartOrder purchase = this.purchase;
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.openItem(purchase.item, true);
    }
}
