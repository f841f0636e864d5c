/*
 * Dispatches three unrelated click actions by mode, each casting target to its own host. Mode 0
 * snapshots the live stream preview, shrinks and blurs it, and opens the filter sheet over it.
 * Mode 1 opens the song picker, but only before any segment is recorded. Any other mode uploads
 * the chosen verification document as multipart form data under a non-cancellable progress HUD.
 * RequestVerificationCallback receives the fragment and that HUD.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.LiveStreamAgoraActivity;
import com.smile.android.activities.RecorderActivity;
import com.smile.android.activities.SongPickerActivity;
import com.smile.android.fragments.RequestVerificationFragment;

import app.api.ApiService;
import app.graphics.BlurUtils;
import app.ui2.FilterSheetFragment;
import app.ui2.RequestVerificationCallback;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ActionClickListener3 implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public ActionClickListener3(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0 -> {
                LiveStreamAgoraActivity activity = (LiveStreamAgoraActivity) target;
                // Blurred snapshot of the preview is used as the filter sheet background
                Bitmap frame = activity.previewView.getBitmap();
                // Shrinking to 250x250 first keeps the blur input small whatever the preview size.
                // Each source bitmap is recycled only after the next one has been derived from it,
                // and must not be used afterwards.
                Bitmap thumbnail = ThumbnailUtils.extractThumbnail(frame, 250, 250);
                frame.recycle();
                Bitmap blurred = BlurUtils.blur(thumbnail, 25);
                thumbnail.recycle();
                FilterSheetFragment filterSheet = activity.filterSheet;
                // Background and listener are assigned before show() so both are in place when the
                // sheet is displayed.
                filterSheet.previewBitmap = blurred;
                filterSheet.liveStreamActivity = activity;
                filterSheet.show(activity.getSupportFragmentManager(), "StreamFilterFragment");
            }
            case 1 -> {
                RecorderActivity activity = (RecorderActivity) target;
                // Once a segment exists the song can no longer be picked, so the user gets a toast
                // instead; its text depends on whether a song was already chosen.
                if (activity.recording.segments.isEmpty()) {
                    // The picked song comes back through onActivityResult with request code 60606.
                    activity.startActivityForResult(new Intent(activity, SongPickerActivity.class), 60606);
                } else {
                    Toast.makeText(activity,
                            activity.recording.song == null ? R.string.message_song_select : R.string.message_song_change,
                            Toast.LENGTH_SHORT).show();
                }
            }
            default -> {
                RequestVerificationFragment fragment = (RequestVerificationFragment) target;
                // Without a selected document no request is sent, and an error toast is shown
                // instead.
                if (fragment.viewModel.selectedFile != null) {
                    FragmentActivity host = fragment.requireActivity();
                    KProgressHUD progress = new KProgressHUD(host);
                    progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    progress.setLabel(fragment.getString(R.string.progress_title));
                    progress.setCancellable(false);
                    progress.show();
                    ApiService api = MainApplication.serviceRegistry.get(ApiService.class);
                    // The file body is created with a null media type, and the form part carries
                    // the file's own name.
                    RequestBody document = RequestBody.create(fragment.viewModel.selectedFile, null);
                    api.submitVerification(
                                    MultipartBody.Part.createFormData("document", fragment.viewModel.selectedFile.getName(), document),
                                    RequestBody.create(fragment.viewModel.business ? "1" : "0", null))
                            .enqueue(new RequestVerificationCallback(fragment, progress));
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.error_choose_file, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
