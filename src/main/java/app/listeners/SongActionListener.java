/*
 * Handles two taps by kind. Kind 1 is the "show" button of the profile QR sheet: it collapses the
 * sheet and shows one's own QR code. Kind 2 is a user search suggestion row: it reports the user
 * to the search presenter. Any other kind is the "record" button of a song grid's
 * header: it downloads the song's audio under a progress HUD, and DownloadProgressObserver starts
 * the recorder with it.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.work.Data;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Song;
import com.smile.android.data.models.User;
import com.smile.android.fragments.ClipGridFragment;
import com.smile.android.workers.FileDownloadWorker;

import app.ui2.DownloadProgressObserver;
import files.FileUtils;
import app.work.OneTimeRequest;
import app.work.Request;
import app.workruntime.WorkScheduler;

import playback.EditorCallback;

import search.UserAdapter;
import search.UserSearchPresenter;

import java.io.File;

public final class SongActionListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int kind;

    public SongActionListener(Object target, Object extra, int kind) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((BottomSheetBehavior) extra).setState(BottomSheetBehavior.STATE_COLLAPSED);
                ((MainActivity) target).getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_qr));
                break;
            case 2:
                // A user search suggestion row: the adapter's listener wraps the presenter.
                ((UserSearchPresenter) ((EditorCallback) ((UserAdapter) target).listener).target).onItemClick((User) extra);
                break;
            default:
                ClipGridFragment fragment = (ClipGridFragment) target;
                Song song = (Song) extra;
                KProgressHUD progress = new KProgressHUD(fragment.requireContext());
                progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progress.setLabel(fragment.getString(R.string.progress_title));
                progress.setCancellable(false);
                progress.show();
                File file = FileUtils.createCacheFile(fragment.requireContext().getCacheDir(), ".mp3");
                Request request = download(song, file);
                WorkScheduler scheduler = WorkScheduler.getInstance(fragment.requireContext());
                scheduler.enqueue(request);
                scheduler.getWorkInfoLiveData(request.id).observe(fragment.getViewLifecycleOwner(), new DownloadProgressObserver(fragment, progress, song, file));
                break;
        }
    }

    /** A one-time job that downloads the song's audio into file. */
    public static Request download(Song song, File file) {
        Request.Builder builder = new OneTimeRequest.Builder(FileDownloadWorker.class);
        builder.spec.input = new Data.Builder()
                .putString("url", song.audio)
                .putString("output", file.getAbsolutePath())
                .build();
        return builder.build();
    }
}
