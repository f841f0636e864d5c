/*
 * Puts a loaded banner into the root view's banner layout. Existing children are removed first, so
 * repeated loads leave a single banner.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import com.smile.android.R;

import ads.BannerAd;

public final class BannerLoadedCallback implements BannerAd.BannerListener {
    public final View rootView;

    public BannerLoadedCallback(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void onBannerLoaded(View banner) {
        LinearLayout linearLayout = rootView.findViewById(R.id.banner);

        linearLayout.removeAllViews();
        linearLayout.addView(banner);
    }
}
