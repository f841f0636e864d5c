/*
 * Applies the playback speed for the button the radio group reports, and unchecks every other
 * speed button. Each of the five id checks either sets the speed factor or clears its own button,
 * so all five are always visited. The final factor is stored in the recorder's
 * playbackSettings.speed.
 */
package app.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.smile.android.R;
import com.smile.android.activities.RecorderActivity;

import java.util.Objects;

/**
 * Keeps one speed button checked and applies the chosen playback speed
 */
public final class SpeedRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final RecorderActivity recorder;
    public final RadioButton speed05xButton;
    public final RadioButton speed075xButton;
    public final RadioButton speed1xButton;
    public final RadioButton speed15xButton;
    public final RadioButton speed2xButton;

    public SpeedRadioListener(RecorderActivity recorder,
                              RadioButton speed05xButton,
                              RadioButton speed075xButton,
                              RadioButton speed1xButton,
                              RadioButton speed15xButton,
                              RadioButton speed2xButton) {
        this.recorder = recorder;
        this.speed05xButton = speed05xButton;
        this.speed075xButton = speed075xButton;
        this.speed1xButton = speed1xButton;
        this.speed15xButton = speed15xButton;
        this.speed2xButton = speed2xButton;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        RecorderActivity recorderActivity = this.recorder;
        RadioButton speed05xButton = this.speed05xButton;
        RadioButton speed075xButton = this.speed075xButton;
        RadioButton speed1xButton = this.speed1xButton;
        RadioButton speed15xButton = this.speed15xButton;
        RadioButton speed2xButton = this.speed2xButton;
        Objects.requireNonNull(recorderActivity);
        // 1.0 is the fallback: an id matching none of the five leaves the speed at 1.0 and
        // unchecks all five buttons. For example, R.id.speed15x gives 1.5 and unchecks the 0.5x,
        // 0.75x, 1x and 2x buttons.
        float speed = 1.0f;
        if (i == R.id.speed05x) {
            speed = 0.5f;
        } else {
            speed05xButton.setChecked(false);
        }
        if (i == R.id.speed075x) {
            speed = 0.75f;
        } else {
            speed075xButton.setChecked(false);
        }
        if (i == R.id.speed1x) {
            speed = 1.0f;
        } else {
            speed1xButton.setChecked(false);
        }
        if (i == R.id.speed15x) {
            speed = 1.5f;
        } else {
            speed15xButton.setChecked(false);
        }
        if (i == R.id.speed2x) {
            speed = 2.0f;
        } else {
            speed2xButton.setChecked(false);
        }
        // Only the stored factor changes here; this method does not apply it to any player itself.
        recorderActivity.playbackSettings.speed = speed;
    }
}
