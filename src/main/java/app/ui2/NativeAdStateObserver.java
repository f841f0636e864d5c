/*
 * Mirrors an ad's load state in the native-ad fragment's views. The error and loading views are
 * visible only for their own state. A loaded ad's view replaces the container contents. An error
 * posts the fragment's scrollRunnable after one second.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.smile.android.R;

import app.ui.LoadState;

public final class NativeAdStateObserver implements Observer<LoadState> {
    public final NativeAdFragment fragment;
    public final View errorView;
    public final View loadingView;
    public final View rootView;

    public NativeAdStateObserver(NativeAdFragment fragment, View errorView, View loadingView, View rootView) {
        this.fragment = fragment;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.rootView = rootView;
    }

    @Override
    public void onChanged(LoadState state) {
        errorView.setVisibility(state == LoadState.ERROR ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);

        if (state == LoadState.LOADED) {
            // createView may return null, and in that case the container keeps whatever it held
            // before.
            View adView = fragment.adSource.createView(LayoutInflater.from(fragment.requireContext()), null);
            if (adView != null) {
                LinearLayout container = rootView.findViewById(R.id.container);
                // Emptying the container first keeps a repeated LOADED value from stacking a
                // second ad view.
                container.removeAllViews();
                container.addView(adView);
            }
        }

        if (state == LoadState.ERROR) {
            fragment.handler.postDelayed(fragment.scrollRunnable, 1000);
        }
    }
}
