/*
 * Opens the notifications screen through the navigation graph when the session is logged in, and
 * shows the login flow otherwise.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.smile.android.R;
import com.smile.android.activities.MainActivity;

public final class NotificationsClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final NavController navController;

    public NotificationsClickListener(MainActivity activity, NavController navController) {
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public void onClick(View view) {
        // The session is checked on every click, so the outcome follows the current login state
        // rather than the state when the listener was built.
        if (activity.session.isLoggedIn()) {
            navController.navigate(new ActionOnlyNavDirections(R.id.action_show_notifications));
        } else {
            activity.showLogin();
        }
    }
}
