/*
 * Handles the reply to saving a profile from EditProfileFragment. When response.a() is true it
 * sets sharedState.profileChanged and notifies MainActivity. On the 422 branch it passes the parsed
 * JSON body to EditProfileFragment.showErrors. It calls progressDialog.a() on every path.
 */
package app.ui2;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.activities.MainActivity;
import com.smile.android.fragments.EditProfileFragment;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileSaveCallback implements Callback<ResponseBody> {
    public final KProgressHUD progressDialog;
    public final EditProfileFragment fragment;

    public ProfileSaveCallback(EditProfileFragment fragment, KProgressHUD progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A null response, or any other status, shows nothing; only the dialog call below runs.
        if (response != null) {
            if (response.a()) {

                fragment.sharedState.profileChanged = true;

                ((MainActivity) fragment.requireActivity()).onSubmitSuccess();
            } else if (response.a.M == 422) {

                try {
                    // Body text that fails to read or parse is swallowed by the catch, so no field
                    // errors appear.
                    String body = response.c.k();
                    JSONObject json = new JSONObject(body);
                    EditProfileFragment.showErrors(fragment, json);
                } catch (Exception ignore) {
                }
            }
        }

        progressDialog.a();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        progressDialog.a();
    }
}
