/*
 * Buy button of a credit pack on the wallet screen. It connects the wallet's billing client to the
 * store, creating the client on first use with the wallet as its purchases listener, and
 * CreditPurchaseListener looks the pack up once the connection is ready.
 */
package yl;

import android.view.View;

import com.smile.android.data.models.Credit;
import com.smile.android.fragments.WalletFragment;

import app.ui2.CreditPurchaseListener;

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
        if (fragment.billingClient == null) {
            fragment.billingClient = new a4.b_2(fragment.requireContext(), fragment);
        }
        ((a4.b_2) fragment.billingClient).startConnection(new CreditPurchaseListener(fragment, credit));
    }
}
