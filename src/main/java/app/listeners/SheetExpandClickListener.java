/*
 * Expands a recorder bottom sheet on click. If cameraView.isTakingVideo() is true, it shows a
 * recorder_error_in_progress toast instead and leaves the sheet untouched.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.R;
import com.smile.android.activities.RecorderActivity;

public final class SheetExpandClickListener implements View.OnClickListener {

    public final RecorderActivity activity;
    public final BottomSheetBehavior sheet;

    public SheetExpandClickListener(RecorderActivity activity, BottomSheetBehavior sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // The same isTakingVideo() check guards RecorderListClickListener and camera flipping, so all these
        // panels refuse to open under the same condition.
        if (activity.cameraView.isTakingVideo()) {
            Toast.makeText(activity, R.string.recorder_error_in_progress, Toast.LENGTH_SHORT).show();
        } else {
            sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
