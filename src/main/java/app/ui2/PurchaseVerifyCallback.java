/*
 * Completes a store purchase after the server has verified it. On a successful response it
 * consumes the purchase through the fragment's billing client, which must be a BillingClientImpl.
 * Other responses show an unknown-error toast while the fragment is added, and a network failure
 * only makes the HUD call. Consumption is submitted with executeWithTimeout on the client's
 * executor: PurchaseConsumer does the work, and ConsumeTimeoutTask is passed with the 30000L
 * limit.
 */
package app.ui2;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.data.models.Balance;
import com.smile.android.data.models.Wrappers;
import com.smile.android.fragments.WalletFragment;

import app.internal.BillingClient;
import app.internal.BillingClientImpl;
import app.internal.BillingResult;
import app.internal.ConsumeParams;
import app.internal.ConsumeTimeoutTask;
import app.internal.FlowResultCode;
import app.internal.PurchaseConsumer;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

import playback.Singleton;

public class PurchaseVerifyCallback implements ApiCallback<Wrappers.Single<Balance>> {
    public final WalletFragment fragment;
    public final KProgressHUD progressDialog;
    public final Purchase purchase;

    public PurchaseVerifyCallback(WalletFragment walletFragment, KProgressHUD progressDialog, Purchase purchase2) {
        this.fragment = walletFragment;
        this.progressDialog = progressDialog;
        this.purchase = purchase2;
    }

    @Override
    public void onResponse(ApiCall<Wrappers.Single<Balance>> call, ApiResponse<Wrappers.Single<Balance>> response) {
        int code = response != null ? response.raw.code : -1;
        progressDialog.a();

        if (response != null && response.isSuccessful()) {
            // The server accepted the purchase; consume it so it can be bought again
            String purchaseToken = purchase.a();
            // A purchase without a token makes this callback throw IllegalArgumentException, and
            // nothing is consumed.
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            // The token alone identifies which purchase the billing client should consume.
            ConsumeParams consumeParams = new ConsumeParams();
            consumeParams.purchaseToken = purchaseToken;
            BillingClient billingClient = fragment.billingClient;
            Singleton singleton = Singleton.INSTANCE;
            BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
            // If the client is not ready, nothing is submitted for consumption.
            if (!billingClientImpl.isReady()) {
                BillingResult billingResult = FlowResultCode.SERVICE_DISCONNECTED;
            } else if (billingClientImpl.executeWithTimeout(new PurchaseConsumer(billingClientImpl, consumeParams, singleton), 30000L, new ConsumeTimeoutTask(
                    singleton,
                    consumeParams,
                    0), billingClientImpl.getExecutorService()) == null) {
                // A null result from executeWithTimeout sends the client to its submit-failure
                // handling.
                billingClientImpl.handleSubmitFailure();
            }
        } else if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.error_unknown, 0).show();
        }
    }

    @Override
    public void onFailure(ApiCall<Wrappers.Single<Balance>> call, Throwable th) {
        progressDialog.a();
    }
}
