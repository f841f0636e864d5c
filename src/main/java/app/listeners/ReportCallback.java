/*
 * Handles the reply to a report submission. A 200 shows a confirmation and closes the report
 * screen. A 422 passes the parsed JSON body to ReportActivity.handleErrors. Any other outcome
 * shows a connection error toast.
 */
package app.listeners;

import android.widget.Toast;

import app.http.ApiResponseBody;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiResponse;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.ReportActivity;

import org.json.JSONObject;

public class ReportCallback implements ApiCallback<ApiResponseBody> {

    public final KProgressHUD progressDialog;
    public final ReportActivity activity;

    public ReportCallback(ReportActivity activity, KProgressHUD progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(ApiCall<ApiResponseBody> call, ApiResponse<ApiResponseBody> response) {
        // A null response is mapped to -1, so it lands in the generic error branch.
        int code = response != null ? response.raw.code : -1;
        if (code == 200) {
            Toast.makeText(activity, R.string.report_submitted, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (code == 422) {
            // If reading or parsing the body throws, the exception is swallowed and the user sees
            // no message for that 422.
            try {
                String body = response.errorBody.string();
                ReportActivity.handleErrors(activity, new JSONObject(body));
            } catch (Exception e) {
                // ignored
            }
        } else {
            Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
        }
        // Runs after every branch, including after finish, so the progress dialog call happens for
        // every response code.
        progressDialog.a();
    }

    @Override
    public void onFailure(ApiCall<ApiResponseBody> call, Throwable t) {
        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
        progressDialog.a();
    }

}
