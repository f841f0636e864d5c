/*
 * Tap on a song in the song picker: downloads the song's audio under a progress HUD. Any end state
 * closes the HUD; once the audio is there, the preview sheet opens for it.
 */
package listeners;

import android.net.Uri;
import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.SongPickerActivity;
import com.smile.android.data.models.Song;

import app.listeners.SongActionListener;
import app.utils.FileUtils;
import app.work.Request;
import app.work.TaskResult;
import app.workruntime.WorkScheduler;

import java.io.File;

public final class SongItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Song song;
    public final int kind;

    public SongItemClickListener(Object adapter, Song song, int kind) {
        this.adapter = adapter;
        this.song = song;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SongPickerActivity activity = (SongPickerActivity) view.getContext();
        KProgressHUD progress = new KProgressHUD(activity);
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(activity.getString(R.string.progress_title));
        progress.setCancellable(false);
        progress.show();
        File file = FileUtils.createCacheFile(activity.getCacheDir(), ".mp3");
        Request request = SongActionListener.download(song, file);
        WorkScheduler scheduler = WorkScheduler.getInstance(activity);
        scheduler.enqueue(request);
        scheduler.getWorkInfoLiveData(request.id).observe(activity, result -> {
            if (result.state == TaskResult.TaskStatus.CANCELLED
                    || result.state == TaskResult.TaskStatus.FAILED
                    || result.state == TaskResult.TaskStatus.SUCCEEDED) {
                progress.dismiss();
            }
            if (result.state == TaskResult.TaskStatus.SUCCEEDED) {
                activity.setupPreviewSheet(song, Uri.fromFile(file));
            }
        });
    }
}
