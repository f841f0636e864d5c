/*
 * Handles the response to an email one-time-code request for EmailLoginActivity. On status 200 it
 * stores whether an account exists for the email in expressLogin (no name is then needed), marks the
 * code as sent and toasts so. On 422 it shows the server's field errors; any other status, a null
 * response or a failure shows the internet-error toast. The progress HUD closes on every path.
 */
package com.smile.android.activities;

import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.data.models.Exists;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public class EmailOtpCallback implements oq.d_2<Exists> {

    public final EmailLoginActivity activity;
    public final KProgressHUD progressHud;

    public EmailOtpCallback(EmailLoginActivity activity, KProgressHUD progressHud) {
        this.activity = activity;
        this.progressHud = progressHud;
    }

    @Override
    public void i(oq.b_2<Exists> call, oq.a0_2<Exists> r) {
        int status = r != null ? r.a.M : -1;
        int message;
        if (status == HttpURLConnection.HTTP_OK) {
            activity.viewModel.expressLogin.setValue(r.b.exists);
            activity.viewModel.otpSent.setValue(true);
            message = R.string.login_otp_sent;
        } else if (status == 422) {
            message = -1;
            try {
                EmailLoginActivity.showErrors(activity, new JSONObject(r.c.k()));
            } catch (Exception e) {
                // an unreadable error body shows nothing
            }
        } else {
            message = R.string.error_internet;
        }
        if (message != -1) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        progressHud.a();
    }

    @Override
    public void d(oq.b_2<Exists> call, Throwable t) {
        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
        progressHud.a();
    }
}
