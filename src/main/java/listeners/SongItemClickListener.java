/*
 * Tap on a song in the song picker: downloads the song's audio under a progress HUD, watched by
 * WatermarkTask's observer role, which closes the HUD and opens the preview sheet for the audio.
 */
package listeners;

import android.net.Uri;
import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.SongPickerActivity;
import com.smile.android.data.models.Song;

import app.listeners.SongActionListener;
import app.listeners.WatermarkTask;
import files.FileUtils;
import app.work.Request;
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
        scheduler.getWorkInfoLiveData(request.id).observe(activity, new WatermarkTask(activity, progress, song, file));
    }
}
