/*
 * Handles the reply to a payment request made from the wallet screen. A successful response
 * supplies a redirect address in its body, and PaymentActivity is opened with it as the intent
 * data. A null or unsuccessful response shows an unknown-error toast, and a network failure shows
 * an internet-error toast. Every UI step is guarded by isAdded, so a reply that arrives after the
 * fragment has left its activity does not touch the context.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.PaymentActivity;
import com.smile.android.data.models.Redirect;
import com.smile.android.data.models.Wrappers;
import com.smile.android.fragments.WalletFragment;

public class PaymentRedirectCallback implements ApiCallback<Wrappers.Single<Redirect>> {
    public final WalletFragment fragment;
    public final KProgressHUD progressDialog;

    public PaymentRedirectCallback(WalletFragment walletFragment, KProgressHUD progressDialog) {
        this.fragment = walletFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(ApiCall<Wrappers.Single<Redirect>> call,
            ApiResponse<Wrappers.Single<Redirect>> response) {
        int code = response != null ? response.raw.code : -1;
        progressDialog.a();

        // A success that arrives while the fragment is detached does nothing more; the else-if
        // below is reached only for failed responses.
        if (response != null && response.isSuccessful()) {
            if (fragment.isAdded()) {
                String str = response.body.data.redirect;
                Intent intent = new Intent(fragment.requireContext(),
                        PaymentActivity.class);
                // The redirect string is parsed as-is into the intent's data URI, where
                // PaymentActivity can read it.
                intent.setData(Uri.parse(str));
                fragment.startActivity(intent);
            }
        } else if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.error_unknown,
                    0).show();
        }
    }

    @Override
    public void onFailure(ApiCall<Wrappers.Single<Redirect>> call,
            Throwable th) {
        progressDialog.a();

        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.error_internet,
                    0).show();
        }
    }
}
