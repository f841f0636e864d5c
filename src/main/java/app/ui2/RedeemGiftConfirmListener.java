/*
 * Runs when the user confirms a gift redemption. It closes the dialog, shows a spinning progress
 * HUD titled with progress_title and enqueues a redeem request for the one gift item. The HUD goes
 * with the fragment to GiftRedeemCallback, which receives the reply; nothing here waits for the
 * request.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiService;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.data.models.Gift;

import java.util.Collections;
import java.util.Objects;

public final class RedeemGiftConfirmListener
        implements DialogInterface.OnClickListener {
    public final GiftsFragment fragment;
    public final Gift gift;

    public RedeemGiftConfirmListener(GiftsFragment fragment, Gift gift) {
        this.fragment = fragment;
        this.gift = gift;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GiftsFragment giftsFragment = this.fragment;
        Gift gift = this.gift;
        Objects.requireNonNull(giftsFragment);
        // The dialog is dismissed before requireActivity is called, so it closes even when that
        // call throws because the fragment is detached.
        dialog.dismiss();

        FragmentActivity activity = giftsFragment.requireActivity();
        KProgressHUD progressDialog =
                new KProgressHUD(activity);
        progressDialog
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.d(giftsFragment.getString(R.string.progress_title));
        progressDialog.c(false);
        progressDialog.f();
        // The API takes a list of item ids; a one-element list redeems only this gift's item.
        MainApplication.serviceRegistry
                .get(ApiService.class)
                .redeemGifts(
                        Collections.singletonList(gift.item.id))
                .enqueue(new GiftRedeemCallback(giftsFragment, progressDialog));
    }
}
