/*
 * Runnable whose mode picks one step to run on the stored object: mode 0 calls b(null) on an a_2,
 * mode 1 starts playback in AdjustAudioActivity, and any other mode makes an ImageView visible.
 */
package app.drm;

import android.view.View;
import android.widget.ImageView;

import com.smile.android.activities.AdjustAudioActivity;

public final class ViewRunnable implements Runnable {
    public final int mode;
    public final Object view;

    public ViewRunnable(Object view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.google.android.exoplayer2.drm.a_2 session = (com.google.android.exoplayer2.drm.a_2) view;
                session.b(null);
                break;
            case 1:
                ((AdjustAudioActivity) view).startPlayback();
                break;
            default:
                ((ImageView) view).setVisibility(View.VISIBLE);
        }
    }
}
