/*
 * Reports the outcome of a gift redemption request that the user confirmed. Every path first makes
 * the progress HUD call. A successful response posts GiftRedeemedEvent on the default bus and
 * shows a toast saying the redemption was submitted. An HTTP 422 shows the first server message
 * under errors.items, any other response shows an unknown error, and a network failure shows an
 * internet error. Toasts appear only while the fragment is added.
 */
package app.ui2;

import android.content.Context;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import app.events.GiftRedeemedEvent;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.data.models.Gift;
import com.smile.android.data.models.Wrappers;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftRedeemCallback implements ApiCallback<Wrappers.Paginated<Gift>> {
    public final GiftsFragment fragment;
    public final KProgressHUD progressDialog;

    public GiftRedeemCallback(GiftsFragment giftsFragment, KProgressHUD progressDialog) {
        this.fragment = giftsFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(ApiCall<Wrappers.Paginated<Gift>> call, ApiResponse<Wrappers.Paginated<Gift>> response) {
        int code = response != null ? response.raw.code : -1;
        progressDialog.a();

        if (response != null && response.isSuccessful()) {
            // Posted before the isAdded check, so subscribers learn of the redemption even when
            // this fragment has left its activity.
            EventBus.getDefault().post(new GiftRedeemedEvent());

            if (fragment.isAdded()) {
                Toast.makeText(fragment.requireContext(), R.string.message_redemption_submitted, Toast.LENGTH_SHORT).show();
            }
        } else if (code == 422) {
            // Validation failure: show the first message reported for the items
            if (fragment.isAdded()) {
                // Unreadable bodies and malformed JSON fall into the catch below and show no
                // toast.
                try {
                    // Example: a body of {"errors":{"items":["A","B"]}} shows a toast reading A; a
                    // body without errors or items shows nothing.
                    String errorText = response.errorBody.string();
                    JSONObject body = new JSONObject(errorText);
                    if (body.has("errors")) {
                        JSONObject errors = body.getJSONObject("errors");
                        if (errors.has("items")) {
                            JSONArray items = errors.getJSONArray("items");
                            Toast.makeText(fragment.requireContext(), items.getString(0), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e2) {
                }
            }
        } else if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(ApiCall<Wrappers.Paginated<Gift>> call, Throwable th) {
        progressDialog.a();
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
        }
    }
}
