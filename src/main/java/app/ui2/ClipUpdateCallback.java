/*
 * Handles the reply to a clip update request started from EditClipFragment. Both callbacks first
 * call a() on the progress HUD. A success shows a short toast and navigates back, and a 422 reply
 * passes its JSON error body to EditClipFragment.showErrors.
 */
package app.ui2;

import android.widget.Toast;

import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiResponse;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Clip;
import com.smile.android.data.models.Wrappers;
import com.smile.android.fragments.EditClipFragment;

import org.json.JSONObject;

public class ClipUpdateCallback implements ApiCallback<Wrappers.Single<Clip>> {

    public final EditClipFragment fragment;
    public final KProgressHUD progressHud;

    @Override
    public void onResponse(ApiCall<Wrappers.Single<Clip>> call, ApiResponse<Wrappers.Single<Clip>> response) {
        this.progressHud.a();
        if (response != null) {
            if (response.isSuccessful()) {
                Toast.makeText(this.fragment.requireContext(), R.string.message_clip_updated, Toast.LENGTH_SHORT).show();
                ((MainActivity) this.fragment.requireActivity()).goBack();
            } else if (response.raw.code == 422) {
                try {
                    String body = response.errorBody.string();
                    // If the body can't be read or isn't a JSON object, the empty catch drops it
                    // silently.
                    EditClipFragment.showErrors(this.fragment, new JSONObject(body));
                } catch (Exception unused) {
                }
            }
        }
    }

    @Override
    public void onFailure(ApiCall<Wrappers.Single<Clip>> call, Throwable th) {
        this.progressHud.a();
    }

    public ClipUpdateCallback(EditClipFragment fragment, KProgressHUD progressHud) {
        this.fragment = fragment;
        this.progressHud = progressHud;
    }
}
