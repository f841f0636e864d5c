/*
 * Closes an activity on click, casting the stored activity by the type given at construction: 0
 * expects a PreviewActivity, and any other value expects a SongPickerActivity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.smile.android.activities.PreviewActivity;
import com.smile.android.activities.SongPickerActivity;

/**
 * Finishes the activity on click
 */
public final class FinishClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object activity;

    /**
     * The constructor accepts any AppCompatActivity, so a mismatch with type only shows up as a
     * ClassCastException on the first click.
     */
    public FinishClickListener2(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PreviewActivity previewActivity = (PreviewActivity) this.activity;
                previewActivity.finish();
                return;
            default:
                SongPickerActivity activity = (SongPickerActivity) this.activity;
                activity.finish();
                return;
        }
    }
}
