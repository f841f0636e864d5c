/*
 * Finishes a link share when the link task completes. It calls progressHud.a() first. If task.p()
 * is true, it passes the value of r0() on the task's result to MainActivity.shareLink, together
 * with the chosen target and the share_clip_chooser string. Otherwise it calls k() on the
 * separately held task.
 */
package app.listeners;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;

import app.ui.ShareTarget;

import java.util.Objects;

/**
 * Shares the generated link once the link task completes
 */
public final class ShareCompleteListener implements ne.f_2 {
    public final MainActivity activity;
    public final KProgressHUD progressHud;
    public final ShareTarget shareMode;
    public final ne.l_2 onFailureCallback;

    public ShareCompleteListener(MainActivity activity,
                                 KProgressHUD progressHud,
                                 ShareTarget shareMode,
                                 ne.l_2 onFailureCallback) {
        this.activity = activity;
        this.progressHud = progressHud;
        this.shareMode = shareMode;
        this.onFailureCallback = onFailureCallback;
    }

    @Override
    public final void onComplete(ne.l_2 task) {
        MainActivity mainActivity = this.activity;
        KProgressHUD progressHud = this.progressHud;
        ShareTarget shareTarget = this.shareMode;
        ne.l_2 failureTask = this.onFailureCallback;
        Objects.requireNonNull(mainActivity);
        progressHud.a();
        if (task.p()) {
            // The result is cast to qg.c_2, so the task must yield that type whenever task.p() is
            // true.
            mainActivity.shareLink(((qg.c_2) task.l()).r0(), shareTarget, R.string.share_clip_chooser);
        } else {
            failureTask.k();
        }
    }
}
