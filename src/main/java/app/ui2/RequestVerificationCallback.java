/*
 * Handles the reply to a verification request made from RequestVerificationFragment, calling
 * progressDialog.a() first on every response. When response.a() is true it toasts a confirmation
 * and notifies MainActivity. On the 422 branch it shows the first document error from the JSON
 * body. Anything else gets the internet-error toast.
 */
package app.ui2;

import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.fragments.RequestVerificationFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestVerificationCallback implements Callback<ResponseBody> {
    public final KProgressHUD progressDialog;
    public final RequestVerificationFragment fragment;

    public RequestVerificationCallback(RequestVerificationFragment fragment, KProgressHUD progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progressDialog.a();

        if (response != null && response.a()) {

            Toast.makeText(fragment.requireContext(), R.string.verification_requested, Toast.LENGTH_SHORT).show();

            ((MainActivity) fragment.requireActivity()).onSubmitSuccess();
        } else if (response != null && response.a.M == 422) {

            try {
                // The body is read as {"errors": {"document": [...]}}, and only the first message
                // is toasted. For example, a document array holding two messages shows just the
                // first one.
                String body = response.c.k();
                JSONObject json = new JSONObject(body);
                JSONObject errors = json.optJSONObject("errors");
                if (errors != null) {
                    JSONArray photoErrors = errors.optJSONArray("document");

                    if (photoErrors != null) {
                        String errorMessage = photoErrors.getString(0);
                        Toast.makeText(fragment.requireContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception ignore) {
                Toast.makeText(fragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(fragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // Failures share the message used for unexpected responses.
        Toast.makeText(fragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
        progressDialog.a();
    }
}
