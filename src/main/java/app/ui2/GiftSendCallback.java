/*
 * Handles the server reply to a gift send from GiftBottomSheetFragment during a live stream. Every
 * outcome first closes the progress HUD and calls t on the fragment. Success then resets the
 * fragment's selections, posts a chat message and shows a confirmation toast, while failures end
 * with an error toast.
 */
package app.ui2;

import android.widget.Toast;

import app.paging.ItemDataSource;

import com.smile.android.R;
import com.smile.android.activities.LiveStreamAgoraActivity;
import com.smile.android.data.models.Balance;
import com.smile.android.data.models.Item;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftSendCallback implements oq.d_2<Wrappers.Single<Balance>> {
    public final GiftBottomSheetFragment owner;
    public final com.kaopiz.kprogresshud.KProgressHUD progressDialog;
    public final LiveStreamAgoraActivity activity;

    public GiftSendCallback(GiftBottomSheetFragment giftBottomSheetFragment, com.kaopiz.kprogresshud.KProgressHUD progressHud, LiveStreamAgoraActivity liveStreamAgoraActivity) {
        this.owner = giftBottomSheetFragment;
        this.progressDialog = progressHud;
        this.activity = liveStreamAgoraActivity;
    }

    @Override
    public void i(oq.b_2<Wrappers.Single<Balance>> call, oq.a0_2<Wrappers.Single<Balance>> response) {
        // Status code read from the response, with -1 standing for no response, which falls
        // through to the unknown-error toast.
        int statusCode = response != null ? response.a.M : -1;
        this.progressDialog.a();
        this.owner.dismiss();
        if (response != null && response.a()) {
            // Per-item counts are cleared and the selected amount is set back to 0, so the next
            // gift starts from nothing.
            this.owner.viewModel.countsByItem.clear();
            this.owner.viewModel.selectedAmount.setValue(0);
            s2.d_2 dataSource = this.owner.viewModel.dataSource.source.getValue();
            // Only reached when the factory currently holds an ItemDataSource.
            if (dataSource != null) {
                dataSource.b.a();
            }
            LiveStreamAgoraActivity liveStreamAgoraActivity = this.activity;
            Item item = this.owner.selectedItem;
            User user = liveStreamAgoraActivity.viewModel.user.getValue();
            // Needs selectedItem and the activity's current user to be non-null, since both are
            // dereferenced. An item named Rose priced 50 gives "uri: <image> |<user name> sent a
            // gift Rose of 50 coins".
            liveStreamAgoraActivity.sendChatMessage("uri: " + item.image + " |" + user.name + " sent a gift " + item.name + " of " + item.price + " coins");
            Toast.makeText(this.owner.getContext(), R.string.gift_sent_message, Toast.LENGTH_SHORT).show();
            return;
        }
        // A 422 while the fragment is resumed shows the first message of errors.items from the
        // error body, and a missing key or a parse failure ends with no toast. A 422 while not
        // resumed, and every other failure, gets the unknown-error toast.
        if (statusCode == 422 && this.owner.isResumed()) {
            try {
                JSONObject body = new JSONObject(response.c.k());
                if (body.has("errors")) {
                    JSONObject errors = body.getJSONObject("errors");
                    if (errors.has("items")) {
                        JSONArray items = errors.getJSONArray("items");
                        Toast.makeText(this.owner.getContext(), items.getString(0), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception unused) {
            }
            return;
        }
        Toast.makeText(this.owner.getContext(), R.string.error_unknown, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void d(oq.b_2<Wrappers.Single<Balance>> call, Throwable th) {
        this.progressDialog.a();
        this.owner.dismiss();
        Toast.makeText(this.owner.getContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }
}
