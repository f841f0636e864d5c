/*
 * Hands one store purchase to the server for verification: POST wallet/recharge/iab with the
 * purchase's sku and token, under a progress HUD. PurchaseVerifyCallback then consumes the
 * purchase once the server has accepted it. Nothing is sent once the wallet screen is gone.
 */
package app.ui2;

import com.android.billingclient.api.Purchase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.fragments.WalletFragment;

import app.api.ApiService;

public final class PurchaseAckTask implements Runnable {
    public final WalletFragment fragment;
    public final Purchase purchase;

    public PurchaseAckTask(WalletFragment fragment, Purchase purchase) {
        this.fragment = fragment;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        KProgressHUD progressDialog = new KProgressHUD(fragment.requireActivity());
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel(fragment.getString(R.string.progress_title));
        progressDialog.setCancellable(false);
        progressDialog.show();
        MainApplication.serviceRegistry.get(ApiService.class)
                .rechargeWalletWithIap(purchase.getSku(), purchase.a())
                .J(new PurchaseVerifyCallback(fragment, progressDialog, purchase));
    }
}
