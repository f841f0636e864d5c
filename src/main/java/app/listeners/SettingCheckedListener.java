/*
 * Writes a switch's checked state into UploadActivity.options.duetAllowed, so checked allows duets
 * and unchecked forbids them. Nothing else changes.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.smile.android.activities.UploadActivity;

public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final UploadActivity activity;

    public SettingCheckedListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.options.duetAllowed = isChecked;
    }
}
