/*
 * Watches the state of a download job for one song. It dismisses the progress HUD once the state
 * is CANCELLED, FAILED or SUCCEEDED. Only on SUCCEEDED does it hand the song and its target file
 * to the clip grid fragment.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.data.models.Song;
import com.smile.android.fragments.ClipGridFragment;
import k3.q_2;

import java.io.File;

public final class DownloadProgressObserver implements Observer {
    public final ClipGridFragment fragment;
    public final KProgressHUD progressHud;
    public final Song song;
    public final File file;

    public DownloadProgressObserver(ClipGridFragment fragment, KProgressHUD progressHud, Song song, File file) {
        this.fragment = fragment;
        this.progressHud = progressHud;
        this.song = song;
        this.file = file;
    }

    @Override
    public final void onChanged(Object obj) {
        q_2 info = (q_2) obj;
        app.work.TaskResult.TaskStatus state = info.b;
        // Hide the progress once the work has finished in any way
        if (state == q_2.a_2.CANCELLED || state == q_2.a_2.FAILED || state == q_2.a_2.SUCCEEDED) {
            progressHud.dismiss();
        }
        // The HUD is dismissed before onSongDownloaded runs. Cancelled and failed runs only
        // dismiss it.
        if (info.b == q_2.a_2.SUCCEEDED) {
            fragment.onSongDownloaded(song, file);
        }
    }
}
