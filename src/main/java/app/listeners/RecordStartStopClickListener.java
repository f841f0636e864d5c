/*
 * Start and stop toggle for recording on RecorderActivity, decided by cameraView.isTakingVideo(). When it is
 * true, the click calls stopRecording. Otherwise it hides the list and segment panels, calls
 * imageView.a(), and then calls startRecording.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.munon.turboimageview.TurboImageView;
import com.smile.android.activities.RecorderActivity;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class RecordStartStopClickListener implements View.OnClickListener {

    public final RecorderActivity activity;
    public final RecyclerView list;
    public final SegmentedGroup segmentGroup;
    public final TurboImageView imageView;

    public RecordStartStopClickListener(RecorderActivity activity,
                              RecyclerView list,
                              SegmentedGroup segmentGroup,
                              TurboImageView imageView) {
        this.activity = activity;
        this.list = list;
        this.segmentGroup = segmentGroup;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if (activity.cameraView.isTakingVideo()) {
            activity.stopRecording();
        } else {
            // The panels are handled before startRecording, so they are already hidden when
            // recording is asked to begin.
            list.setVisibility(View.GONE);
            segmentGroup.setVisibility(View.GONE);
            imageView.a();
            activity.startRecording();
        }
    }
}
