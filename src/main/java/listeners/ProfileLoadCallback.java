/*
 * Receives the signed-in user's profile for the splash screen. Status 200 passes the user to
 * proceedWithUser; any other status, a null response (code -1) or a failed call goes on with a
 * null user.
 */
package listeners;

import androidx.annotation.Nullable;

import com.smile.android.activities.SplashActivity;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;

import java.net.HttpURLConnection;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class ProfileLoadCallback implements d_2<Wrappers.Single<User>> {
    public final SplashActivity activity;

    public ProfileLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void i(b_2<Wrappers.Single<User>> call, @Nullable a0_2<Wrappers.Single<User>> response) {
        int code = response != null ? response.a.M : -1;
        if (code == HttpURLConnection.HTTP_OK) {
            activity.proceedWithUser(response.b.data);
        } else {
            activity.proceedWithUser(null);
        }
    }

    @Override
    public void d(b_2<Wrappers.Single<User>> call, Throwable t) {
        activity.proceedWithUser(null);
    }
}
