/*
 * Click handler that dispatches on a kind code, with a target and an extra value. Kind 0 selects a
 * shop item from the main activity's items adapter, kind 1 opens the profile of a message's author
 * from the messages adapter, and any other kind opens search for a hashtag in a clip fragment.
 * Both target and extra are cast per kind, so they must match the kind given at construction.
 */
package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Item;
import com.smile.android.data.models.Message;
import com.smile.android.fragments.MessagesFragment;

import app.ui2.ClipFragment;

public final class ItemClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ItemClickDispatcher(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0:
                MainActivity.ItemsAdapter listener = (MainActivity.ItemsAdapter) this.target;
                Item item = (Item) this.extra;
                // The shake animation starts on the clicked view before the cart state changes.
                view.startAnimation(AnimationUtils.loadAnimation(listener.outer.getApplicationContext(), R.anim.mi_shake));
                MainActivity activity = listener.outer;
                // Clearing first makes the cart hold only this item: after picking an item with id
                // 7, quantities is {7: 1} and the total equals that item's price, whatever was
                // chosen before.
                activity.cartViewModel.quantities.clear();
                activity.selectedItem = item;
                activity.cartViewModel.quantities.put(item.id, 1);
                activity.cartViewModel.totalPrice.setValue(item.price);
                break;

            case 1:

                MessagesFragment.MessagesAdapter adapter = (MessagesFragment.MessagesAdapter) this.target;
                Message message1 = (Message) this.extra;
                Fragment fragment = adapter.outer;
                // The profile opened is the message author's user id, not the current user's.
                int id = message1.user.id;
                ((MainActivity) fragment.requireActivity()).openUserProfile(id);
                break;

            default:
                ClipFragment clip = (ClipFragment) this.target;
                String hashtag = (String) this.extra;
                // The hashtag is stored without its marker, so # is prefixed here: an extra of
                // "sale" searches "#sale".
                clip.openSearch("#" + hashtag);
        }
    }
}
