/*
 * Receives the result of posting an event. The progress HUD call runs on both the response path
 * and the failure path. Only an HTTP 200 response broadcasts an EventPostedEvent on the default
 * event bus for subscribers to react to.
 */
package app.ui2;

import org.greenrobot.eventbus.EventBus;
import app.events.EventPostedEvent;
import app.http.ApiResponseBody;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

import com.kaopiz.kprogresshud.KProgressHUD;

public class EventPostCallback implements ApiCallback<ApiResponseBody> {
    public final KProgressHUD progressDialog;

    public EventPostCallback(ClipFragment clipDetailFragment, KProgressHUD progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(ApiCall<ApiResponseBody> call, ApiResponse<ApiResponseBody> response) {
        // A null response counts as code -1, which never equals 200, so no event is posted.
        int code = response != null ? response.raw.code : -1;
        progressDialog.a();

        if (code == 200) {
            EventBus.getDefault().post(new EventPostedEvent());
        }
    }

    @Override
    public void onFailure(ApiCall<ApiResponseBody> call, Throwable th) {
        progressDialog.a();
    }
}
