/*
 * Acts both as an androidx Observer whose reaction depends on kind and as an SDK initialization
 * listener. Kind 0 restarts audio preview on AdjustAudioActivity after a change. Other kinds show
 * or hide a view from a LoadState. The initialization callback makes a native ad request. target
 * holds the activity, the view or a MoPubNative, depending on the role.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.mopub.common.SdkInitializationListener;
import com.mopub.nativeads.MoPubNative;
import com.smile.android.activities.AdjustAudioActivity;

import app.ui.LoadState;

public final class ObservableCallback implements Observer<Object>, SdkInitializationListener {

    public final int kind;
    public final Object target;

    public ObservableCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object o) {
        switch(kind) {
            case 0:
                final AdjustAudioActivity activity = (AdjustAudioActivity) target;
                final Float sync = (Float) o;

                // Playback stops on every change, and it restarts only if viewModel.autoPlayOnResume is
                // true.
                activity.stopPlayback();

                if (activity.viewModel.autoPlayOnResume) {
                    // Removing before posting keeps at most one restart pending. A burst of
                    // changes spaced under 250 ms apart therefore restarts playback once, 250 ms
                    // after the last change.
                    activity.handler.removeCallbacks(activity.playbackRunnable);
                    activity.handler.postDelayed(activity.playbackRunnable, 250);
                }

                break;
            default:
                final View view = (View) target;
                final LoadState state = (LoadState) o;
                // The view is visible only for LOADING. Every other state, and null, hides it.
                view.setVisibility((state == LoadState.LOADING) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onInitializationFinished() {
        // For this callback, target must be a MoPubNative or the cast fails.
        final MoPubNative nativeAd = (MoPubNative) target;
        nativeAd.makeRequest();
    }
}
