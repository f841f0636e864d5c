/*
 * Handles the reply to a request made from UserProfileBottomSheet. On a successful response it
 * tells the sheet's host that the user was blocked or unblocked, then dismisses the sheet.
 * Network failures, null responses and unsuccessful responses leave the sheet and host untouched.
 */
package app.ui2;

import com.smile.android.data.models.User;

import http.ApiResponseBody;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class UserProfileCallback implements ApiCallback<ApiResponseBody> {
    public final UserProfileBottomSheet profile;

    public UserProfileCallback(UserProfileBottomSheet profile) {
        this.profile = profile;
    }

    @Override
    public void onResponse(ApiCall<ApiResponseBody> call, ApiResponse<ApiResponseBody> response) {
        if (response != null && response.isSuccessful()) {
            User user = profile.user;
            // The choice uses dynamicBlocked as it stands when the response arrives: false leads
            // to onUserBlocked, true to onUserUnblocked.
            if (!user.dynamicBlocked) {
                profile.host.onUserBlocked(user);
            } else {
                profile.host.onUserUnblocked(user);
            }
            profile.dismiss();
        }
    }

    @Override
    public void onFailure(ApiCall<ApiResponseBody> call, Throwable exception) {
    }
}
