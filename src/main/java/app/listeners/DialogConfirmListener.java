/*
 * Runs the confirm action of a dialog, picked by the type given at construction. Types 0 and 1
 * dismiss the dialog and finish the MainActivity or RecorderActivity held as target. Any other
 * type treats target as a ClipFragment: it shows a spinning progress HUD titled progress_title and
 * asks ApiService to delete that fragment's clip, with EventPostCallback receiving the outcome.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;

import app.api.ApiService;
import app.ui2.ClipFragment;
import app.ui2.EventPostCallback;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.RecorderActivity;

import java.util.Objects;

/**
 * Listens dialog confirmation buttons
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogConfirmListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is never read, so the same action runs for whichever dialog button
        // this listener is attached to.
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Objects.requireNonNull(mainActivity);
                dialogInterface.dismiss();
                mainActivity.finish();
                return;
            case 1:
                RecorderActivity recorderActivity = (RecorderActivity) this.target;
                Objects.requireNonNull(recorderActivity);
                dialogInterface.dismiss();
                recorderActivity.finish();
                return;
            default:
                ClipFragment clipFragment = (ClipFragment) this.target;
                Objects.requireNonNull(clipFragment);
                dialogInterface.dismiss();
                // requireActivity throws IllegalStateException if the fragment is detached, so
                // this branch needs the fragment still attached when the button is pressed.
                Context requireContext = clipFragment.requireActivity();
                KProgressHUD progress = new KProgressHUD(requireContext);
                progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progress.d(clipFragment.getString(R.string.progress_title));
                progress.c(false);
                progress.f();
                // The HUD is passed to EventPostCallback together with the fragment; this listener
                // keeps no reference to it after the call.
                MainApplication.serviceRegistry.get(ApiService.class).deleteClip(clipFragment.clip.id).J(new EventPostCallback(clipFragment, progress));
                return;
        }
    }
}
