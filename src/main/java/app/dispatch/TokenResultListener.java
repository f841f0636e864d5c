/*
 * Receives the Firebase ID token of the user who just signed in with a phone code, and exchanges
 * it with POST login/firebase for the app's own token, which goes back to the caller as a
 * RESULT_OK extra named "token". A failed token request hides the HUD and marks the code as
 * invalid; a failed exchange shows a server or internet error.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.PhoneLoginFirebaseActivity;
import com.smile.android.data.models.Token;

import java.util.HashMap;

import app.api.ApiService;
import tasks.TaskCompleteListener;
import tasks.TaskHandle;

public final class TokenResultListener implements TaskCompleteListener {
    public final PhoneLoginFirebaseActivity activity;
    public final TaskHandle signInTask;

    public TokenResultListener(PhoneLoginFirebaseActivity activity, TaskHandle signInTask) {
        this.activity = activity;
        this.signInTask = signInTask;
    }

    @Override
    public void onComplete(TaskHandle task) {
        if (!task.isSuccessful()) {
            hideProgress();
            HashMap<String, String> errors = new HashMap<>();
            errors.put("otp", activity.getString(R.string.error_invalid_otp));
            activity.viewModel.errors.setValue(errors);
            return;
        }
        String idToken = (String) task.getResult();
        MainApplication.serviceRegistry.get(ApiService.class)
                .loginWithFirebase(idToken, activity.viewModel.referrer)
                .enqueue(new oq.d_2<Token>() {
                    @Override
                    public void i(oq.b_2<Token> call, oq.a0_2<Token> response) {
                        hideProgress();
                        if (response != null && response.a()) {
                            Intent data = new Intent();
                            data.putExtra("token", response.b);
                            activity.setResult(Activity.RESULT_OK, data);
                            activity.finish();
                        } else {
                            Toast.makeText(activity, R.string.error_server, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void d(oq.b_2<Token> call, Throwable t) {
                        hideProgress();
                        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void hideProgress() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
