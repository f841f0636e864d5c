/*
 * Mirrors a switch into UploadActivity.options.isPrivate, with checked meaning private. The value
 * is written on every change, with no other side effect.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.smile.android.activities.UploadActivity;

public final class UploadCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final UploadActivity activity;

    public UploadCheckedListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.options.isPrivate = isChecked;
    }
}
