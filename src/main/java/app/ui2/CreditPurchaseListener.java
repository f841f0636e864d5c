/*
 * Reacts to the billing result for a credit purchase. A response code of 0 moves on to querying
 * SKU details for that credit through the wallet fragment. Any other code shows a short
 * connection-error toast, but only while the fragment is added, so requireContext cannot throw on
 * a detached fragment.
 */
package app.ui2;

import android.widget.Toast;

import app.internal.BillingResult;
import app.internal.BillingResultCallback;

import com.smile.android.R;
import com.smile.android.data.models.Credit;
import com.smile.android.fragments.WalletFragment;

public class CreditPurchaseListener implements BillingResultCallback {
    public final WalletFragment fragment;
    public final Credit credit;

    public CreditPurchaseListener(WalletFragment fragment,
            Credit credit) {
        this.fragment = fragment;
        this.credit = credit;
    }

    @Override
    public void onPurchaseResult(BillingResult result) {
        if (result.responseCode == 0) {
            WalletFragment fragment = this.fragment;
            Credit credit = this.credit;
            int i = WalletFragment.DEFAULT_INDEX;
            fragment.querySkuDetails(credit);
        } else if (this.fragment.isAdded()) {
            Toast.makeText(this.fragment.requireContext(), R.string.error_iab_connection,
                    0).show();
        }
    }
}
