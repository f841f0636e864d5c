/*
 * Shows the given image view and, when the haptic_feedback_enabled resource flag is true, vibrates
 * the device for 100 ms.
 */
package app.listeners;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import com.smile.android.R;
import com.smile.android.activities.LiveStreamAgoraActivity;

public final class HapticFeedbackRunnable implements Runnable {

    public final LiveStreamAgoraActivity activity;
    public final ImageView view;

    public HapticFeedbackRunnable(LiveStreamAgoraActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        // The flag is read from resources on every run, so resource qualifiers decide whether
        // vibration happens.
        if (activity.getResources().getBoolean(R.bool.haptic_feedback_enabled)) {
            Vibrator vibrator = (Vibrator) activity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and later take a one-shot VibrationEffect at the default amplitude. Older
            // versions fall back to the duration-only vibrate call, so both vibrate for 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100L);
            }
        }
    }
}
