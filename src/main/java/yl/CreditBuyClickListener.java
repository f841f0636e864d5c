/*
 * Buy button of a credit pack on the wallet screen. It connects the wallet's billing client to the
 * store, creating the client on first use with the wallet as its purchases listener, and
 * CreditPurchaseListener looks the pack up once the connection is ready. A pack without a Play Store
 * product is bought on the web instead: the server answers with the payment page, which
 * PaymentRedirectCallback opens.
 */
package yl;

import android.text.TextUtils;
import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;

import com.smile.android.data.models.Credit;
import com.smile.android.fragments.WalletFragment;

import app.api.ApiService;
import app.ui2.CreditPurchaseListener;
import app.ui2.PaymentRedirectCallback;

public final class CreditBuyClickListener implements View.OnClickListener {
    public final WalletFragment.CreditsAdapter adapter;
    public final Credit credit;
    public final int kind;

    public CreditBuyClickListener(WalletFragment.CreditsAdapter adapter, Credit credit, int kind) {
        this.adapter = adapter;
        this.credit = credit;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        WalletFragment fragment = adapter.fragment;
        if (TextUtils.isEmpty(credit.playStoreProductId)) {
            KProgressHUD progressDialog = new KProgressHUD(fragment.requireActivity());
            progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progressDialog.setLabel(fragment.getString(R.string.progress_title));
            progressDialog.setCancellable(false);
            progressDialog.show();
            MainApplication.serviceRegistry.get(ApiService.class).rechargeWallet(credit.id)
                    .J(new PaymentRedirectCallback(fragment, progressDialog));
            return;
        }
        if (fragment.billingClient == null) {
            fragment.billingClient = new a4.b_2(fragment.requireContext(), fragment);
        }
        ((a4.b_2) fragment.billingClient).startConnection(new CreditPurchaseListener(fragment, credit));
    }
}
