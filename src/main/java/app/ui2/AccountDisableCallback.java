/*
 * Finishes the account-disable request started from SettingsFragment. Every outcome first calls
 * a() on the progress HUD it was given, then shows a toast. Success shows a long confirmation and
 * logs out through MainActivity. An unsuccessful response shows a server error, and a network
 * failure shows an internet error.
 */
package app.ui2;

import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;

import http.ApiResponseBody;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class AccountDisableCallback implements ApiCallback<ApiResponseBody> {
    public final SettingsFragment fragment;
    public final KProgressHUD progressDialog;

    public AccountDisableCallback(SettingsFragment fragment, KProgressHUD progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(ApiCall<ApiResponseBody> call, Throwable exception) {
        progressDialog.a();
        Toast.makeText(fragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(ApiCall<ApiResponseBody> call, ApiResponse<ApiResponseBody> response) {
        progressDialog.a();
        // A null response takes the same server-error branch as an unsuccessful one.
        if (response != null && response.isSuccessful()) {
            Toast.makeText(fragment.requireContext(), R.string.message_account_disabled, Toast.LENGTH_LONG).show();
            ((MainActivity) fragment.requireActivity()).logout();
        } else {
            Toast.makeText(fragment.requireContext(), R.string.error_server, Toast.LENGTH_SHORT).show();
        }
    }
}
