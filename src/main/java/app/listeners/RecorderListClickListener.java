/*
 * Toggles the recorder's list panel. While cameraView.isTakingVideo() is true, a click only shows a toast. If
 * the list is showing, the click hides it. Otherwise it shows a spinner HUD and takes a picture
 * snapshot of the camera, whose result reaches the activity's camera listener.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.RecorderActivity;

public final class RecorderListClickListener implements View.OnClickListener {

    public final RecorderActivity activity;
    public final RecyclerView recyclerView;

    public RecorderListClickListener(RecorderActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        if (activity.cameraView.isTakingVideo()) {
            Toast.makeText(activity, R.string.recorder_error_in_progress, Toast.LENGTH_SHORT).show();
        } else if (recyclerView.getVisibility() == View.VISIBLE) {
            // Detaching the adapter on hide means the list has no adapter while hidden, so
            // whatever shows it again must attach one.
            recyclerView.setAdapter(null);
            recyclerView.setVisibility(View.GONE);
        } else {
            final KProgressHUD progress = new KProgressHUD(activity);
            progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progress.d(activity.getString(R.string.progress_title));
            progress.c(false);
            progress.f();
            // Nothing in this method closes the HUD. Storing it in activity.progressHud is what
            // lets other activity code reach it later.
            activity.progressHud = progress;

            activity.cameraView.takePictureSnapshot();
        }
    }
}
