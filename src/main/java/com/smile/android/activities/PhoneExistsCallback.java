/*
 * Handles the response to an Exists request for PhoneLoginServerActivity. On status 200 it stores
 * the exists flag in userExists, sets otpSent to true and toasts that the code was sent. On 422 it
 * passes the parsed error JSON to showServerErrors, and any other status, a null response or a d()
 * failure shows the internet-error toast.
 */
package com.smile.android.activities;

import android.widget.Toast;

import com.smile.android.R;
import com.smile.android.data.models.Exists;

import java.net.HttpURLConnection;

import oq.a0_2;

import org.json.JSONObject;

public class PhoneExistsCallback implements oq.d_2<Exists> {

    public final PhoneLoginServerActivity activity;
    public final com.kaopiz.kprogresshud.KProgressHUD progressHud;

    public PhoneExistsCallback(PhoneLoginServerActivity activity, com.kaopiz.kprogresshud.KProgressHUD progressHud) {
        this.activity = activity;
        this.progressHud = progressHud;
    }

    @Override
    public void i(oq.b_2<Exists> call, a0_2<Exists> r) {
        int status = r != null ? r.a.M : -1;

        int message;

        if (status == HttpURLConnection.HTTP_OK) {
            final boolean exists = r.b.exists;

            activity.viewModel.userExists.postValue(exists);
            activity.viewModel.otpSent.postValue(true);

            message = R.string.login_otp_sent;
        } else if (status == 422) {
            try {
                String string = r.c.k();
                final JSONObject errorJson = new JSONObject(string);

                PhoneLoginServerActivity.showServerErrors(activity, errorJson);
                // -1 means no toast is due, because showServerErrors has shown the errors.
                message = -1;
            } catch (Exception e) {
                message = R.string.error_internet;
            }
        } else {
            message = R.string.error_internet;
        }

        if (message != -1) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }

        // Unlike GiftSendCallback, this calls progressHud.a() after the toast on every path, 422
        // included.
        progressHud.a();
    }

    @Override
    public void d(oq.b_2<Exists> call, Throwable t) {
        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
        progressHud.a();
    }
}
