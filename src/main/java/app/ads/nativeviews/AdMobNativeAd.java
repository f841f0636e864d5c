/*
 * Loads native ads through the Google Mobile Ads loader and renders one of them into an inflated
 * layout on each createView call. The constructor builds the loader and registers
 * onUnifiedNativeAdLoaded, so each delivered ad is appended to items. It also registers a listener
 * that writes LOADED or ERROR into the inherited state. createView then advances position through
 * items and binds the chosen ad's assets to the layout's views.
 */
package app.ads.nativeviews;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.ui.LoadState;

import ads.AdLoader;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.smile.android.R;
import com.smile.android.data.models.Advertisement;

import ed.m_2;

import fc.d_2;
import fc.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lc.c1_2;

import pd.ck_2;
import pd.en_2;
import pd.fn_2;
import pd.ix;
import pd.jq0;
import pd.nl_2;
import pd.qz;
import pd.rn_2;
import pd.sk_2;
import pd.sn_2;
import pd.sz;
import pd.vk_2;
import pd.xk_2;

import qc.b_2;

public class AdMobNativeAd extends AdLoader {
    /**
     * Filled only by onUnifiedNativeAdLoaded and read by createView; it grows with each delivered
     * ad and is never cleared here.
     */
    public final List<b_2> items = new ArrayList<>();
    /**
     * Public so a caller can swap the layout before createView; a replacement must contain every
     * id looked up there, since the asset views are used without null checks.
     */
    public int layoutId = R.layout.view_native_admob_item;
    /**
     * Index of the ad last shown; createView increments it before reading and wraps it to 0 after
     * the last item.
     */
    public int position = 0;

    public AdMobNativeAd(Advertisement entity, Context context, int count) {
        super(entity);

        String unit = entity.unit;
        m_2.i(context, "context cannot be null");
        vk_2 factory = xk_2.f.b;
        ix adapterFactory = new ix();
        Objects.requireNonNull(factory);
        // Builder for the loader, keyed to the unit from the Advertisement entity; the per-ad
        // callback and the listener are attached to it before it is built.
        nl_2 loaderBuilder = (nl_2) new sk_2(factory, context, unit, adapterFactory).d(context, false);

        // Collect every loaded native ad
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Each native ad delivered is passed to onUnifiedNativeAdLoaded, which appends it to
            // items; a RemoteException here is swallowed, leaving no per-ad callback.
            loaderBuilder.K1(new sz(this::onUnifiedNativeAdLoaded));
        } catch (RemoteException ex) {
            jq0 ignored = c1_2.a;
        }

        // Success publishes LOADED and failure publishes ERROR on the inherited state; the error
        // details are not kept.
        fc.c_2 listener = new fc.c_2() {
            @Override
            public void g() {
                ((MutableLiveData) AdMobNativeAd.this.state).postValue(LoadState.LOADED);
            }

            @Override
            public void c(fc.j_2 loadAdError) {
                loadAdError.toString();

                ((MutableLiveData) AdMobNativeAd.this.state).postValue(LoadState.ERROR);
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.z3(new ck_2(listener));
        } catch (RemoteException ex) {
            jq0 ignored = c1_2.a;
        }

        d_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If building throws RemoteException, the catch builds a loader from a fallback
            // instead, so adLoader is always assigned before the request below.
            adLoader = new d_2(context, loaderBuilder.a(), ak.a_2.T);
        } catch (RemoteException ex) {
            jq0 ignored = c1_2.a;
            sn_2 fallback = new sn_2();
            adLoader = new d_2(context, new rn_2(fallback), ak.a_2.T);
        }

        en_2 requestBuilder = new en_2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        fn_2 adRequest = new fn_2(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Sends the request together with the constructor's count; a RemoteException is
            // swallowed without setting ERROR.
            adLoader.c.q2(adLoader.a.l(adLoader.b, adRequest), count);
        } catch (RemoteException ex) {
            jq0 ignored = c1_2.a;
        }
    }

    private void onUnifiedNativeAdLoaded(b_2 unifiedNativeAd) {
        items.add(unifiedNativeAd);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // Nothing has been delivered yet, so callers must cope with a null view.
        if (items.isEmpty()) {
            return null;
        }

        View view = inflater.inflate(layoutId, parent, false);

        // The unified native ad view, the actual ad that contains all the assets in the view.
        // Must always be used as the parent of all views in the native ad layout
        NativeAdView unifiedNativeAdView = view.findViewById(R.id.ad);
        // Get the asset views defined in the layout; they are populated with content below.
        TextView advertiserView = view.findViewById(R.id.advertiser);
        TextView bodyView = view.findViewById(R.id.body);
        Button callToActionView = view.findViewById(R.id.cta);
        TextView headlineView = view.findViewById(R.id.headline);
        ImageView iconView = view.findViewById(R.id.icon);
        MediaView mediaView = view.findViewById(R.id.media);
        RatingBar starRatingView = view.findViewById(R.id.stars);
        TextView storeView = view.findViewById(R.id.store);

        // Let images added to the media view adjust their bounds.
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Any ImageView child added to the media view gets adjustViewBounds, so it resizes
                // to keep the image's aspect ratio.
                if (child instanceof ImageView) {
                    ((ImageView) child).setAdjustViewBounds(true);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        // Register the view used for each individual asset.
        unifiedNativeAdView.setAdvertiserView(advertiserView);
        unifiedNativeAdView.setBodyView(bodyView);
        unifiedNativeAdView.setCallToActionView(callToActionView);
        unifiedNativeAdView.setHeadlineView(headlineView);
        unifiedNativeAdView.setIconView(iconView);
        unifiedNativeAdView.setMediaView(mediaView);
        unifiedNativeAdView.setStarRatingView(starRatingView);
        unifiedNativeAdView.setStoreView(storeView);

        // Rotate through the loaded ads
        position++;
        // items is non-empty here, so the bound is at least 0. With three ads, successive calls
        // show index 1, 2, 0, 1 and so on. With one ad, position goes to 1, exceeds 0 and resets,
        // so index 0 is always shown.
        if (position > items.size() - 1) {
            position = 0;
        }
        b_2 item = items.get(position);

        // Advertiser is optional and hidden with GONE when absent; body, call to action and
        // headline below are set without a null check.
        if (item.a() != null) {
            advertiserView.setText(item.a());
            advertiserView.setVisibility(View.VISIBLE);
        } else {
            advertiserView.setVisibility(View.GONE);
        }

        bodyView.setText(item.b());

        callToActionView.setText(item.c());

        headlineView.setText(item.d());

        // These assets aren't guaranteed to be in every native ad, so it's important to
        // check before trying to display them.
        if (item.e() != null) {
            iconView.setImageDrawable(((qz) item.e()).b);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // Media, rating and store follow the same pattern: fill and show the view when the value
        // is present, otherwise collapse it with GONE so it takes no space.
        k_2 mediaContent = item.f();
        if (mediaContent != null) {
            mediaView.setMediaContent(mediaContent);
            mediaView.setVisibility(View.VISIBLE);
        } else {
            mediaView.setVisibility(View.GONE);
        }

        if (item.g() != null) {
            starRatingView.setRating(item.g().floatValue());
            starRatingView.setVisibility(View.VISIBLE);
        } else {
            starRatingView.setVisibility(View.GONE);
        }

        if (item.h() != null) {
            storeView.setText(item.h());
            storeView.setVisibility(View.VISIBLE);
        } else {
            storeView.setVisibility(View.GONE);
        }

        // finally, update the native ad view with the ad
        unifiedNativeAdView.setNativeAd(item);

        return view;
    }
}
