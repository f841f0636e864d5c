/*
 * Follow toggle of the live stream's viewer sheet: follows the viewer, or unfollows one already
 * followed, and updates the user at once. ProfileRefreshCallback closes the sheet on the reply.
 */
package app.listeners;

import android.view.View;

import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.data.models.User;

import app.api.ApiService;
import app.ui2.ProfileRefreshCallback;
import app.ui2.UserProfileBottomSheet;

public final class FollowClickListener implements View.OnClickListener {
    public final UserProfileBottomSheet sheet;
    public final int kind;

    public FollowClickListener(UserProfileBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        User user = sheet.user;
        ApiService service = MainApplication.serviceRegistry.create(ApiService.class);
        (user.followed() ? service.unfollowUser(user.id) : service.followUser(user.id)).enqueue(new ProfileRefreshCallback(sheet));
        user.followersCount = user.followed() ? user.followersCount - 1 : user.followersCount + 1;
        user.followed(!user.followed());
        sheet.followToggle.setText(user.followed() ? R.string.unfollow_label : R.string.follow_label);
    }
}
