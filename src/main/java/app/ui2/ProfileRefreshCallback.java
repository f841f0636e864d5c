/*
 * Dismisses the UserProfileBottomSheet after any response, whether successful, unsuccessful or
 * null. A network failure does nothing, so the sheet stays as it is.
 */
package app.ui2;

import http.ApiResponseBody;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class ProfileRefreshCallback implements ApiCallback<ApiResponseBody> {
    public final UserProfileBottomSheet profile;

    public ProfileRefreshCallback(UserProfileBottomSheet profile) {
        this.profile = profile;
    }

    @Override
    public void onResponse(ApiCall<ApiResponseBody> call, ApiResponse<ApiResponseBody> response) {
        profile.dismiss();
    }

    @Override
    public void onFailure(ApiCall<ApiResponseBody> call, Throwable exception) {
    }
}
