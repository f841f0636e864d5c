/*
 * Handles the email login API reply. A successful response returns the Token as the activity
 * result and closes the screen. A 422 shows field errors parsed from the error body. Other
 * failures show a toast.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiResponse;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.EmailLoginActivity;
import com.smile.android.data.models.Token;

import org.json.JSONObject;

public class EmailLoginCallback implements ApiCallback<Token> {

    public final KProgressHUD progressDialog;
    public final EmailLoginActivity activity;

    public EmailLoginCallback(EmailLoginActivity activity, KProgressHUD progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(ApiCall<Token> call, ApiResponse<Token> response) {
        // Runs first, so the dialog is handled even when the response is null and nothing else
        // happens.
        progressDialog.a();
        if (response != null) {
            if (response.isSuccessful()) {
                Intent data = new Intent();
                data.putExtra("token", response.body);
                // The token is stored under the key token with RESULT_OK, so the starting activity
                // can read it from the result intent.
                activity.setResult(android.app.Activity.RESULT_OK, data);
                activity.finish();
            } else {
                if (response.raw.code == 422) {
                    try {
                        // Reading or parsing errors are swallowed, leaving the user with no
                        // message for that 422.
                        String body = response.errorBody.string();
                        EmailLoginActivity.showErrors(activity, new JSONObject(body));
                    } catch (Exception e) {
                        // ignored
                    }
                } else {
                    Toast.makeText(activity, R.string.error_server, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onFailure(ApiCall<Token> call, Throwable throwable) {
        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
        progressDialog.a();
    }

}
