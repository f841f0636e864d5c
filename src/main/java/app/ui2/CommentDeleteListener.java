/*
 * Runs when the dialog button it is attached to is pressed. It closes the dialog, shows a spinner
 * HUD that can't be dismissed, and sends a delete request for this comment on the fragment's clip
 * id. The HUD and the fragment go to CommentPostCallback together.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.fragments.CommentPostCallback;
import com.smile.android.fragments.CommentsFragment;
import app.api.ApiService;

public final class CommentDeleteListener implements DialogInterface.OnClickListener {
    public final CommentsFragment fragment;
    public final int commentId;

    public CommentDeleteListener(CommentsFragment fragment, int commentId) {
        this.fragment = fragment;
        this.commentId = commentId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CommentsFragment fragment = this.fragment;
        // The dialog is closed before the HUD is shown, so the two never overlap on screen.
        dialogInterface.dismiss();
        FragmentActivity activity = fragment.requireActivity();
        KProgressHUD progressHud = new KProgressHUD(activity);
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHud.setLabel(fragment.getString(R.string.progress_title));
        // Not cancellable, so the user can't dismiss the spinner while the request is pending.
        progressHud.setCancellable(false);
        progressHud.show();
        MainApplication.serviceRegistry.get(ApiService.class).deleteClipComment(fragment.clipId, commentId).J(new CommentPostCallback(fragment, progressHud));
    }
}
