/*
 * Callback for an API call that returns a wrapped single live stream. The constructor takes chat
 * events but keeps no reference to them, and neither a response nor a failure changes any state.
 */
package app.listeners;

import app.http.ApiCall;
import app.http.ApiCallback;
import app.http.ApiResponse;
import com.smile.android.activities.ChatEvents;
import com.smile.android.data.models.LiveStream;
import com.smile.android.data.models.Wrappers;

public class LiveStreamCallback implements ApiCallback<Wrappers.Single<LiveStream>> {
    public LiveStreamCallback(ChatEvents chatEvents) {
    }

    @Override
    public void onResponse(ApiCall<Wrappers.Single<LiveStream>> apiCall, ApiResponse<Wrappers.Single<LiveStream>> apiResponse) {
    }

    @Override
    public void onFailure(ApiCall<Wrappers.Single<LiveStream>> apiCall, Throwable th) {
    }
}
