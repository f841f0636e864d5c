/*
 * Last step of the splash screen, run once the dynamic link lookup has answered. It opens
 * MainActivity in a new task and closes the splash. A link found by the lookup goes along as the
 * intent data, for MainActivity's deep-link handling. The user is the signed-in one, or null.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;

import com.smile.android.activities.MainActivity;
import com.smile.android.activities.SplashActivity;
import com.smile.android.data.models.User;

public class UserProceedCallback implements qg.a_2.OnLinkListener {
    public final SplashActivity activity;
    public final User user;

    public UserProceedCallback(SplashActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onSuccess(Uri link) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (link != null) {
            intent.setData(link);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
