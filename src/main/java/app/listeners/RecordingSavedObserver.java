/*
 * Watches a WorkManager job that saves a recorded segment to file, and closes the recorder's
 * progress dialog when the job ends. Only on success is the file appended, with the duration given
 * at construction, as a new segment of the activity's recording.
 */
package app.listeners;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.smile.android.activities.RecorderActivity;

import java.io.File;

public final class RecordingSavedObserver implements Observer<WorkInfo> {

    public final RecorderActivity activity;
    public final File file;
    public final long duration;

    public RecordingSavedObserver(RecorderActivity activity, File file, long duration) {
        this.activity = activity;
        this.file = file;
        this.duration = duration;
    }

    @Override
    public void onChanged(@NonNull WorkInfo workInfo) {
        WorkInfo.State state = workInfo.getState();
        // The work has finished in any terminal state
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
            // Cancelled and failed work also dismiss it, so the dialog never stays up once the job
            // is finished.
            activity.progress.dismiss();
        }
        // A failed or cancelled save adds nothing, so segments only list files that the work
        // reported as written.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            RecorderActivity.Segment segment = new RecorderActivity.Segment();
            segment.path = file.getAbsolutePath();
            segment.duration = duration;
            activity.recording.segments.add(segment);
        }
    }
}
