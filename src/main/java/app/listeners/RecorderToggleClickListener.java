/*
 * Shows or hides a segmented option group on the recorder screen on each click, but only while the
 * activity's recorder is idle; during a recording it leaves the group as it is and shows a short
 * toast. The recording state is read fresh from the activity on every click.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.smile.android.R;
import com.smile.android.activities.RecorderActivity;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class RecorderToggleClickListener implements View.OnClickListener {
    public final RecorderActivity activity;
    public final SegmentedGroup groupView;

    public RecorderToggleClickListener(RecorderActivity activity, SegmentedGroup groupView) {
        this.activity = activity;
        this.groupView = groupView;
    }

    @Override
    public final void onClick(View view) {
        RecorderActivity activity = this.activity;
        RadioGroup groupView = this.groupView;
        boolean inProgress = activity.cameraView.isTakingVideo();

        if (inProgress) {

            Toast.makeText(
                    activity,
                    R.string.recorder_error_in_progress,
                    Toast.LENGTH_SHORT
            ).show();

        } else {

            // Flips between VISIBLE and GONE; a group that is INVISIBLE counts as not visible, so
            // it becomes VISIBLE.
            groupView.setVisibility((groupView.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        }
    }
}
