/*
 * Handles two kinds of click, chosen by kind. Kind 0 treats host as MainActivity and payload as a
 * NavController, and opens the self-profile destination or the login screen. Any other kind treats
 * host as RecorderActivity and payload as a BottomSheetBehavior, collapses the sheet and starts a
 * RecordingCountdownTimer behind a countdown overlay. If host and payload don't match kind, the
 * casts throw ClassCastException.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.Slider;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.RecorderActivity;

public final class ProfileOrCountdownClickListener implements View.OnClickListener {

    public final int kind;
    public final Object host;
    public final Object payload;

    public ProfileOrCountdownClickListener(AppCompatActivity host, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch(kind) {
            case 0:
                final MainActivity activity = (MainActivity) host;
                final NavController controller = (NavController) payload;
                // Only a logged-in session reaches the profile destination. Otherwise showLogin is
                // called and the controller is not touched.
                if (activity.session.isLoggedIn()) {
                    final NavDirections action = new ActionOnlyNavDirections(R.id.action_show_profile_self);
                    controller.navigate(action);
                } else {
                    activity.showLogin();
                }

                break;
            default:
                final RecorderActivity activity1 = (RecorderActivity) host;
                final BottomSheetBehavior behavior = (BottomSheetBehavior) payload;
                final View countdown = activity1.findViewById(R.id.countdown);
                final TextView counter = activity1.findViewById(R.id.count);
                // The counter is cleared first so text from an earlier countdown doesn't show
                // before the new timer writes to it.
                counter.setText(null);
                // The slider value is a float, and the cast truncates it, so 15.7 becomes 15
                // rather than 16.
                final long maxRecordTime = (long) ((Slider) activity1.findViewById(R.id.selection)).getValue();
                // The timer gets 3000 and 1000 together with the counter, the overlay and the
                // truncated slider value. It is started only after the sheet is collapsed and the
                // overlay is wired and shown.
                final CountDownTimer timer = new RecordingCountdownTimer(activity1, 3000, 1000, counter, countdown, maxRecordTime);

                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                // The overlay's click listener is handed this same timer and overlay, so a tap on
                // the overlay acts on the countdown that is about to start.
                countdown.setOnClickListener(new CountdownCancelListener(timer, countdown));
                countdown.setVisibility(View.VISIBLE);

                timer.start();
        }
    }
}
