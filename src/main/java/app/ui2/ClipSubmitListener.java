/*
 * Handles clicks for two screens, chosen by the type code. Type 0 sends the edited clip from an
 * EditClipFragment to the server. Any other type acts on a ClipFragment: it asks the user to log
 * in, or opens the clip's song. The target is stored as a plain Object and cast in onClick, so the
 * type given to the constructor must match the fragment's class or the cast throws
 * ClassCastException.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.fragments.EditClipFragment;

import app.api.ApiService;

public final class ClipSubmitListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClipSubmitListener(Fragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                EditClipFragment editClipFragment = (EditClipFragment) target;
                FragmentActivity activity = editClipFragment.requireActivity();
                // The progress HUD is built and shown before the request starts, then handed to
                // ClipUpdateCallback together with the fragment.
                final KProgressHUD progressDialog = new KProgressHUD(activity);
                progressDialog.e(KProgressHUD.Style.SPIN_INDETERMINATE);
                progressDialog.d(editClipFragment.getString(R.string.progress_title));
                progressDialog.c(false);
                progressDialog.f();
                editClipFragment.viewModel.errors.setValue(null);
                ApiService apiService = MainApplication.serviceRegistry.create(ApiService.class);
                String currentText = editClipFragment.viewModel.ctaLabel.getValue();
                // Every field is read from the fragment's state when the click happens, so edits
                // made after this point do not change the request. The three booleans are sent as
                // 1 or 0, so isPrivate true and comments false go out as 1 and 0.
                apiService.updateClip(editClipFragment.clipId, editClipFragment.viewModel.description, editClipFragment.viewModel.language, editClipFragment.viewModel.isPrivate ? 1 : 0, editClipFragment.viewModel.comments ? 1 : 0, editClipFragment.viewModel.duet ? 1 : 0, editClipFragment.viewModel.ctaLabel.getValue(), editClipFragment.viewModel.ctaLink, editClipFragment.viewModel.location, editClipFragment.viewModel.latitude, editClipFragment.viewModel.longitude).enqueue(new ClipUpdateCallback(editClipFragment, progressDialog));
                break;
            }
            default: {
                ClipFragment clipFragment = (ClipFragment) target;
                // Login is checked first. A logged-in user whose clip has no song gets no action
                // at all.
                if (!clipFragment.session.isLoggedIn()) {
                    ((MainActivity) clipFragment.requireActivity()).showLogin();
                } else if (clipFragment.clip.song != null) {
                    // The song id travels in the bundle under the key "song", while the title goes
                    // to openSong as a separate argument.
                    Bundle bundle = new Bundle();
                    bundle.putInt("song", clipFragment.clip.song.id);
                    ((MainActivity) clipFragment.requireActivity()).openSong(clipFragment.clip.song.title, bundle);
                }
                break;
            }
        }
    }
}
