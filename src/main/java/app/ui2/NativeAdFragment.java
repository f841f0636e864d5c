/*
 * Shows one native ad built from the Advertisement in its arguments and schedules
 * AdScrollResetRunnable on a main-thread handler. onCreate builds adSource and gives each known
 * network type its _full layout. onViewCreated observes adSource.loadState, or shows the error
 * view at once when there is no ad. The runnable is posted after the configured delay on resume
 * and after one second on error, and removed on pause.
 */
package app.ui2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.smile.android.R;
import com.smile.android.data.models.Advertisement;

import java.util.concurrent.TimeUnit;

import ads.AdLoader;
import app.ui.VisibilityListener;
import app.ads.nativeviews.AdMobNativeAd;
import app.ads.nativeviews.FacebookNativeAd;
import app.ads.nativeviews.MoPubNativeAd;

public class NativeAdFragment extends Fragment implements VisibilityListener {
    public static final int FLAG_NONE = 0;
    /**
     * Stays null when the arguments hold no advertisement; onViewCreated treats null as the error
     * case.
     */
    public AdLoader adSource;
    /**
     * Bound to the main looper so the runnable runs on the UI thread. NativeAdStateObserver also
     * posts to this handler on error.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable scrollRunnable = AdScrollResetRunnable.INSTANCE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        Advertisement advertisement = requireArguments().getParcelable("advertisement");

        if (advertisement != null) {
            adSource = AdLoader.create(requireContext(), advertisement, 1);

            if (adSource instanceof AdMobNativeAd) {
                ((AdMobNativeAd) adSource).layoutId = R.layout.view_native_admob_full;
            }

            if (adSource instanceof FacebookNativeAd) {
                ((FacebookNativeAd) adSource).layoutId = R.layout.view_native_facebook_full;
            }

            if (adSource instanceof MoPubNativeAd) {
                ((MoPubNativeAd) adSource).layoutId = R.layout.view_native_mopub_full;
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Do nothing
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_native_ad, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removes every pending post of this runnable, whether it came from onResume or from an
        // error.
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both flags must be true. The delay resource is in seconds, so a value of 5 becomes 5000
        // ms.
        boolean autoScroll = getResources().getBoolean(R.bool.auto_scroll_enabled) &&
                getResources().getBoolean(R.bool.auto_scroll_ad_enabled);

        if (autoScroll) {
            int delay = getResources().getInteger(R.integer.auto_scroll_ad_delay);
            handler.postDelayed(scrollRunnable, TimeUnit.SECONDS.toMillis(delay));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        View loadingView = view.findViewById(R.id.loading);
        View errorView = view.findViewById(R.id.error);

        if (adSource != null) {
            adSource.state.observe(getViewLifecycleOwner(),
                    new NativeAdStateObserver(this, errorView, loadingView, view));
        } else {
            errorView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);

            // The same one-second follow-up that NativeAdStateObserver uses on error.
            handler.postDelayed(scrollRunnable, 1000);
        }
    }
}
