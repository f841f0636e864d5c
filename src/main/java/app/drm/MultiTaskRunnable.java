/*
 * Runnable that stores a target object and an argument and runs one of three deferred jobs, chosen
 * by mode. Mode 0 works on a b_2.e_2 with a Format. Mode 1 reports CodecCounters to a video
 * listener's onDisabled. Any other mode routes a scanned Uri into MainActivity's navigation as a
 * deep link.
 */
package app.drm;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.navigation.NavController;

import app.codec.CodecCounters;
import app.video.VideoEventListener;

import com.google.android.exoplayer2.Format;
import com.smile.android.activities.MainActivity;
import com.smile.android.fragments.ScanQrFragment;

import java.util.Objects;

public final class MultiTaskRunnable implements Runnable {
    public final int mode;
    public final Object outer;
    public final Object argument;

    public MultiTaskRunnable(Object outer, Object argument, int mode) {
        this.mode = mode;
        this.outer = outer;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.google.android.exoplayer2.drm.b_2.e_2 reference =
                        (com.google.android.exoplayer2.drm.b_2.e_2) outer;
                Format format = (Format) argument;
                // The work is skipped when this$0.p_2 is 0 or c is already true, so nothing is
                // added to n for such an object.
                if (reference.this$0.p_2 == 0 || reference.c) {
                    return;
                }
                Looper playbackLooper = reference.this$0.t;
                // The looper t must already be set; if it is null, the exception is thrown here
                // rather than inside a.
                Objects.requireNonNull(playbackLooper);
                // The result of a(...) is stored in b before the object is added to n, so anything
                // iterating n sees b already set.
                reference.b = reference.this$0.a(
                        playbackLooper, reference.a, format, false);
                reference.this$0.n.add(reference);
                break;
            case 1:
                VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) outer;
                CodecCounters counters = (CodecCounters) argument;
                Objects.requireNonNull(dispatcher);
                // Waits for any holder of the counters' lock before notifying
                synchronized (counters) {}
                VideoEventListener listener = dispatcher.listener;
                listener.onDisabled(counters);
                break;
            default:
                // Every mode other than 0 or 1 takes this branch. Here outer must be a
                // ScanQrFragment attached to a MainActivity, or requireActivity or the cast
                // throws.
                ScanQrFragment scanFragment = (ScanQrFragment) outer;
                Uri uri = (Uri) argument;
                MainActivity mainActivity = (MainActivity) scanFragment.requireActivity();
                NavController navController = mainActivity.getNavController();
                // The intent only carries the Uri for handleDeepLink to match; it is never started
                // as an activity.
                Intent intent = new Intent(scanFragment.requireContext(), MainActivity.class);
                intent.setData(uri);
                navController.handleDeepLink(intent);
        }
    }
}
