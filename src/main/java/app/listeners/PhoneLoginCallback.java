/*
 * Receives the outcome of the token request for PhoneLoginServerActivity, calling progressHud.a()
 * on both the response path and the failure path. When response.a() holds, the token in response.b
 * goes back to the caller as a RESULT_OK extra named "token" and the activity finishes. When
 * response.a.M is 422, the body text goes to showServerErrors as JSON. Any other response shows
 * error_server, and a failure shows error_internet.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.PhoneLoginServerActivity;
import com.smile.android.data.models.Token;

import org.json.JSONObject;

public class PhoneLoginCallback implements oq.d_2<Token> {
    public final PhoneLoginServerActivity activity;
    public final KProgressHUD progressHud;

    public PhoneLoginCallback(PhoneLoginServerActivity activity, KProgressHUD progressHud) {
        this.activity = activity;
        this.progressHud = progressHud;
    }

    @Override
    public void i(oq.b_2<Token> call,
                  oq.a0_2<Token> response) {
        progressHud.a();
        // A null response stops here after the HUD call, with no result set and no toast.
        if (response == null) {
            return;
        }

        // login succeeded
        if (response.a()) {
            // passes the auth token back to the calling activity
            Intent data = new Intent();
            data.putExtra("token", response.b);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else if (response.a.M == 422) {
            // validation error occurred

            try {
                // Any exception from reading the body or parsing the JSON falls back to the
                // generic server error message.
                String json = response.c.k();
                PhoneLoginServerActivity.showServerErrors(activity, new JSONObject(json));
            } catch (Exception e) {
                Toast.makeText(activity, R.string.error_server, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, R.string.error_server, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void d(oq.b_2<Token> call,
                  Throwable error) {
        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
        progressHud.a();
    }
}
