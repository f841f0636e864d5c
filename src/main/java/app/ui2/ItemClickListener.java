/*
 * Handles taps on list items for two screens, with the branch chosen by the kind given at
 * construction. Kind 0 treats the adapter as a discover live-stream adapter and opens the tapped
 * stream. Any other kind treats it as a gifts adapter and asks for confirmation before anything is
 * redeemed, handing the actual request to RedeemGiftConfirmListener. Adapter and payload are
 * stored untyped, so each kind must be paired with the matching adapter and payload types, or the
 * casts in onClick throw ClassCastException.
 */
package app.ui2;

import android.view.View;

import app.dialogs.AlertDialogBuilder;
import paging.PagedListAdapter;

import com.smile.android.R;
import com.smile.android.data.models.Gift;
import com.smile.android.data.models.LiveStream;
import com.smile.android.fragments.DiscoverFragment;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 opens a live stream, every other value starts a gift
     * redemption.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ItemClickListener(PagedListAdapter adapter, Object payload, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DiscoverFragment.LiveStreamAdapter adapter =
                        (DiscoverFragment.LiveStreamAdapter) this.target;
                LiveStream liveStream = (LiveStream) this.payload;
                DiscoverFragment.startLiveStream(adapter.fragment, liveStream);
                return;
            default:
                GiftsFragment.GiftsAdapter adapter2 =
                        (GiftsFragment.GiftsAdapter) this.target;
                Gift gift = (Gift) this.payload;
                GiftsFragment fragment = adapter2.fragment;
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(
                        fragment.requireContext());
                dialogBuilder
                        .setMessage(R.string.confirmation_redeem_gift);
                // Cancel reuses the shared CancelDialogListener instance; Yes gets a listener
                // carrying this fragment and gift, so no request is sent until the user confirms.
                dialogBuilder
                        .setNegativeButton(R.string.cancel_button, CancelDialogListener.INSTANCE)
                        .setPositiveButton(R.string.yes_button,
                                new RedeemGiftConfirmListener(fragment, gift)).show();
        }
    }
}
