/*
 * Shows the wallet balance once the balance request returns. Both the response path and the
 * failure path first make the progress HUD call, then touch the UI only while the fragment is
 * added. A successful response writes the balance into the balance text view, a null or
 * unsuccessful one writes 0, and a network failure shows a short internet-error toast.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.data.models.Balance;
import com.smile.android.data.models.Wrappers;
import com.smile.android.fragments.WalletFragment;

public class BalanceCallback implements ApiCallback<Wrappers.Single<Balance>> {
    public final WalletFragment fragment;
    public final KProgressHUD progressDialog;

    public BalanceCallback(WalletFragment walletFragment, KProgressHUD progressDialog) {
        this.fragment = walletFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResponse(ApiCall<Wrappers.Single<Balance>> call,
            ApiResponse<Wrappers.Single<Balance>> response) {

        int code = response != null ? response.raw.code : -1;
        progressDialog.a();

        if (fragment.isAdded()) {
            // Example: a 500 reply or a null response displays "0"; a successful body whose
            // balance is 120 displays "120".
            int balance = response == null || !response.isSuccessful()
                    ? 0
                    : response.body.data.balance;
            TextView balance_textview = fragment.getView()
                    .findViewById(R.id.balance);
            // Appending an empty string turns the int into its decimal text; the SetTextI18n lint
            // warning is suppressed for this concatenation.
            balance_textview.setText(balance + "");
        }
    }

    @Override
    public void onFailure(ApiCall<Wrappers.Single<Balance>> call, Throwable th) {
        progressDialog.a();

        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.error_internet, 0).show();
        }
    }
}
