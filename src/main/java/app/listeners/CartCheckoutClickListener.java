/*
 * Handles taps on a checkout bottom sheet in two ways, chosen by the mode field. Mode 0 treats
 * payload as a CartOrder and opens it. Any other mode treats payload as a Clip and places an order
 * for the session cart with that clip's user. Both paths collapse the sheet first. The order
 * request runs asynchronously under a blocking progress HUD, which is handed to GiftSendCallback
 * together with the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.GiftSendCallback;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Clip;
import com.smile.android.data.models.Item;

import app.api.ApiService;
import app.models.CartOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CartCheckoutClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    /**
     * Typed Object because its class depends on mode: a CartOrder for mode 0 and a Clip otherwise;
     * a mismatch fails with ClassCastException in onClick.
     */
    public final Object payload;
    public final int mode;

    public CartCheckoutClickListener(MainActivity activity, BottomSheetBehavior sheet, Object payload, int mode) {
        this.activity = activity;
        this.sheet = sheet;
        this.payload = payload;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0 -> {
                CartOrder order = (CartOrder) payload;
                sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // The second argument is always false on this path; its meaning lives in
                // MainActivity.openOrder.
                activity.openOrder(order.item, false);
            }
            default -> {
                Clip clip = (Clip) payload;
                sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // Only items with a positive quantity are ordered
                ArrayList<Item.CartItem> items = new ArrayList<>();
                // The cart maps item id to quantity, so a cart of {7: 2, 9: 0} yields a single
                // CartItem with id 7 and quantity 2.
                for (Map.Entry<Integer, Integer> entry : activity.cartViewModel.quantities.entrySet()) {
                    if (entry.getValue().intValue() > 0) {
                        Item.CartItem item = new Item.CartItem();
                        item.id = entry.getKey().intValue();
                        item.quantity = entry.getValue().intValue();
                        items.add(item);
                    }
                }
                // With nothing to order, no request is sent and no progress dialog appears.
                if (items.isEmpty()) {
                    Toast.makeText(activity, R.string.message_empty_cart, Toast.LENGTH_SHORT).show();
                } else {
                    KProgressHUD progress = new KProgressHUD(activity);
                    progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    progress.setLabel(activity.getString(R.string.progress_title));
                    // Not cancellable, so the user cannot dismiss it while the request is in
                    // flight.
                    progress.setCancellable(false);
                    progress.show();
                    HashMap<String, String> params = new HashMap<>();
                    // Indices run over the filtered list, so they stay contiguous: the example
                    // cart becomes items[0][id]=7 and items[0][quantity]=2. Their order follows
                    // the cart map's iteration order.
                    for (int i = 0; i < items.size(); i++) {
                        params.put("items[" + i + "][id]", "" + items.get(i).id);
                        params.put("items[" + i + "][quantity]", "" + items.get(i).quantity);
                    }
                    MainApplication.serviceRegistry.get(ApiService.class).sendGift(clip.user.id, params)
                            .enqueue(new GiftSendCallback(activity, progress));
                }
            }
        }
    }
}
