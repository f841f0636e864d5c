/*
 * Routes one click handler to one of three screens, chosen by the integer type fixed at
 * construction. Type 0 closes the email login screen. Type 1 turns the gift sheet's selected
 * quantities into a cart and sends it to the API, addressed to the live stream's user id. Any
 * other value opens the clip editor for the fragment's clip. The target is cast to the class its
 * branch expects, so type and target must be paired correctly when the listener is built, or the
 * click throws ClassCastException.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiService;
import app.navigation.ActionShowEditClip;
import app.ui2.ClipFragment;
import app.ui2.GiftBottomSheetFragment;
import app.ui2.GiftSendCallback;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.EmailLoginActivity;
import com.smile.android.activities.LiveStreamAgoraActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Item;
import com.smile.android.data.models.LiveStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A single class for multiple different listeners
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 and 1 are handled explicitly, and every other value falls
     * through to the clip branch.
     */
    public final int type;
    /**
     * Kept untyped so one class can serve several screens; its runtime class must match the branch
     * that type selects.
     */
    public final Object target;

    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (type) {
            case 0:
                EmailLoginActivity loginActivity = (EmailLoginActivity) target;
                loginActivity.finish();
                break;
            case 1:
                GiftBottomSheetFragment giftFragment = (GiftBottomSheetFragment) target;
                // The fragment must be hosted by LiveStreamAgoraActivity, whose view model holds
                // the stream that receives the gift.
                LiveStreamAgoraActivity activity = (LiveStreamAgoraActivity) giftFragment.getActivity();
                final LiveStream liveStream = activity.viewModel.liveStream.getValue();
                ArrayList<Item.CartItem> cart = new ArrayList<>();
                // Only entries with a positive quantity become cart items; for example, quantities
                // {3: 2, 5: 0} give a single item with id 3 and quantity 2.
                for (Map.Entry<Integer, Integer> entry : giftFragment.viewModel.countsByItem.entrySet()) {
                    if (entry.getValue() > 0) {
                        Item.CartItem item = new Item.CartItem();
                        item.id = entry.getKey();
                        item.quantity = entry.getValue();
                        cart.add(item);
                    }
                }
                // With nothing selected the user only gets a toast, and no request or progress
                // dialog is created.
                if (cart.isEmpty()) {
                    Toast.makeText(giftFragment.getContext(), R.string.message_empty_cart, Toast.LENGTH_SHORT).show();
                } else {
                    FragmentActivity fragmentActivity = giftFragment.getActivity();
                    final KProgressHUD progressDialog = new KProgressHUD(fragmentActivity);
                    progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    progressDialog.d(giftFragment.getString(R.string.progress_title));
                    progressDialog.c(false);
                    progressDialog.f();
                    // The callback is given the progress dialog and the activity so it can act on
                    // them when the request ends.
                    final GiftSendCallback listener = new GiftSendCallback(giftFragment, progressDialog, activity);
                    // cart items are sent as indexed form fields
                    HashMap<String, String> map = new HashMap<>();
                    // Two items, for example, produce the keys items[0][id], items[0][quantity],
                    // items[1][id] and items[1][quantity], with the numbers turned into strings by
                    // concatenation.
                    for (int i = 0; i < cart.size(); i++) {
                        map.put("items[" + i + "][id]", cart.get(i).id + "");
                        map.put("items[" + i + "][quantity]", cart.get(i).quantity + "");
                    }
                    ApiService apiService = MainApplication.serviceRegistry.create(ApiService.class);
                    // enqueue runs the request asynchronously, so the click handler returns at
                    // once and GiftSendCallback handles the outcome.
                    apiService.sendGift(liveStream.user.id, map).enqueue(listener);
                }
                break;
            default:
                ClipFragment clipFragment = (ClipFragment) target;
                MainActivity mainActivity = (MainActivity) clipFragment.requireActivity();
                int clipId = clipFragment.clip.id;
                Objects.requireNonNull(mainActivity);
                // The edit destination receives only the clip id.
                ActionShowEditClip action = new ActionShowEditClip(clipId);
                mainActivity.getNavController().navigate(action);
                break;
        }
    }

}
