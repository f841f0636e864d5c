/*
 * Closes a ChatEvents screen once an API call returns a response, whatever its status code.
 */
package app.listeners;

import app.http.ApiResponseBody;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiResponse;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.activities.ChatEvents;

public class FinishCallback implements ApiCallback<ApiResponseBody> {

    public final KProgressHUD progressDialog;
    public final ChatEvents activity;

    public FinishCallback(ChatEvents activity, KProgressHUD progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(ApiCall<ApiResponseBody> call, Throwable t) {
        progressDialog.a();
    }

    @Override
    public void onResponse(ApiCall<ApiResponseBody> call, ApiResponse<ApiResponseBody> response) {
        // The response is never inspected, so an error status still finishes the activity.
        progressDialog.a();
        activity.finish();
    }

}
