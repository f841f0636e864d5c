/*
 * API callback for a token request. On a successful, non-null response it posts an ActionRunnable
 * of kind 1, carrying this callback and the response, to the main activity's handler. The
 * follow-up work therefore runs through that handler instead of inside the network callback.
 */
package app.listeners;

import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Token;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import app.drm.ActionRunnable;

public class TokenRequestCallback implements ApiCallback<Token> {
    public final MainActivity activity;

    public TokenRequestCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiCall<Token> call, Throwable t) {
    }

    @Override
    public void onResponse(ApiCall<Token> call, ApiResponse<Token> response) {
        if (response != null && response.isSuccessful()) {
            activity.handler.post(new ActionRunnable(this, response, 1));
        }
    }


}
