/*
 * Requests native ads from MoPub and renders the stored ads in turn. The constructor's network
 * listener appends each loaded ad to nativeAds and sets LOADED, or sets ERROR on failure. A static
 * renderer built from layoutId's view ids draws the ads. When the SDK is not yet initialised,
 * initialisation starts and the request object is handed to an ObservableCallback instead of being
 * sent immediately.
 */
package app.ads.nativeviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import app.listeners.ObservableCallback;

import app.ui.LoadState;

import ads.AdLoader;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;
import com.smile.android.R;
import com.smile.android.data.models.Advertisement;

import java.util.ArrayList;
import java.util.List;

public class MoPubNativeAd extends AdLoader {
    public final List<NativeAd> nativeAds = new ArrayList<>();
    public int layoutId = R.layout.view_native_mopub_item;
    public int position = 0;

    public MoPubNativeAd(Advertisement entity, Context context) {
        super(entity);

        MoPubNative moPubNative = new MoPubNative(context, entity.unit, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(final NativeAd nativeAd) {
                nativeAds.add(nativeAd);

                ((MutableLiveData) state).postValue(LoadState.LOADED);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                errorCode.toString();

                ((MutableLiveData) state).postValue(LoadState.ERROR);
            }
        });

        // Uses layoutId's value at construction time, so changing the field afterwards does not
        // affect the binder.
        ViewBinder viewBinder = new ViewBinder.Builder(layoutId)
                .iconImageId(R.id.icon)
                .titleId(R.id.title)
                .textId(R.id.text)
                .mainImageId(R.id.image)
                .privacyInformationIconImageId(R.id.privacy)
                .sponsoredTextId(R.id.sponsored)
                .build();

        // Choose MoPub's out of box renderers of choice
        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);

        // Register the renderers
        moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);

        // Making the request
        if (MoPub.isSdkInitialized()) {
            moPubNative.makeRequest();
        } else {
            // Initialisation uses the same unit, read from the inherited data field cast to
            // Advertisement.
            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(((Advertisement) data).unit)
                    .withLogLevel(MoPubLog.LogLevel.NONE)
                    .build();

            SdkInitializationListener sdkInitializationListener = new ObservableCallback(moPubNative, 2);
            MoPub.initializeSdk(context, sdkConfiguration, sdkInitializationListener);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // Gated on state, not list size. Within this class LOADED is set only after an ad is
        // appended, so the get below has an item. A later failure that switches state to ERROR
        // makes this return null even with ads stored.
        if (((MutableLiveData) state).getValue() != LoadState.LOADED) {
            return null;
        }

        // Same rotation as a ring index: with two ads, calls show 1, 0, 1 and so on.
        position++;
        if (position > nativeAds.size() - 1) {
            position = 0;
        }
        NativeAd nativeAd = nativeAds.get(position);

        View view = nativeAd.createAdView(inflater.getContext(), parent);
        nativeAd.renderAdView(view);

        return view;
    }
}
