/*
 * Loads a batch of Audience Network native ads through NativeAdsManager and builds one ad view per
 * createView call. The constructor starts loading and maps the manager's callbacks onto the
 * inherited state as LOADED or ERROR. createView takes the manager's next ad and fills the title,
 * social context, body and call to action. It then adds the AdChoices view and registers the
 * layout for interaction.
 */
package app.ads.nativeviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.ui.LoadState;

import ads.AdLoader;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.smile.android.R;
import com.smile.android.data.models.Advertisement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("LongLogTag")
public class FacebookNativeAd extends AdLoader {
    public final NativeAdsManager adsManager;
    public int layoutId = R.layout.view_native_facebook_item;

    public FacebookNativeAd(Advertisement entity, Context context, int count) {
        super(entity);

        // count is the number of ads requested in one batch from the entity's unit.
        adsManager = new NativeAdsManager(context, entity.unit, count);
        adsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdError(AdError adError) {
                adError.getErrorMessage();

                ((MutableLiveData) state).postValue(LoadState.ERROR);
            }

            @Override
            public void onAdsLoaded() {
                ((MutableLiveData) state).postValue(LoadState.LOADED);
            }
        });
        adsManager.loadAds();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // Returns null until the manager reports a loaded batch, and also when the next ad is
        // missing or invalidated, so callers must handle a null view.
        if (!adsManager.isLoaded()) {
            return null;
        }

        NativeAd nativeAd = adsManager.nextNativeAd();
        if (nativeAd == null || nativeAd.isAdInvalidated()) {
            return null;
        }
        // Unregister any view previously bound to this ad
        nativeAd.unregisterView();

        // Inflate the ad layout.
        View view = inflater.inflate(layoutId, parent, false);
        NativeAdLayout adView = view.findViewById(R.id.ad);

        // Set the Text.
        TextView nativeAdTitle = view.findViewById(R.id.title);
        TextView nativeAdSocialContext = view.findViewById(R.id.context);
        TextView nativeAdBody = view.findViewById(R.id.body);
        Button nativeAdCallToAction = view.findViewById(R.id.cta);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdBody.setText(nativeAd.getAdBodyText());

        // The call-to-action button is collapsed when the ad has none, but it stays in
        // clickableViews either way.
        if (nativeAd.hasCallToAction()) {
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            nativeAdCallToAction.setVisibility(View.VISIBLE);
        } else {
            nativeAdCallToAction.setVisibility(View.GONE);
        }

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = view.findViewById(R.id.choices);
        // Clearing first keeps the container to exactly one AdOptionsView, which is tied to this
        // ad and to the NativeAdLayout.
        adChoicesContainer.removeAllViews();
        AdOptionsView adOptionsView = new AdOptionsView(adView.getContext(), nativeAd, adView);
        adChoicesContainer.addView(adOptionsView);

        // Register the title, body and CTA button to listen for clicks.
        MediaView nativeAdMedia = view.findViewById(R.id.media);
        MediaView nativeAdIcon = view.findViewById(R.id.icon);
        List<View> clickableViews = new ArrayList<>();
        Collections.addAll(clickableViews, nativeAdTitle, nativeAdBody, nativeAdCallToAction);
        // Binds the NativeAdLayout together with the media and icon views, and makes only the
        // title, body and call to action clickable.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

        return view;
    }
}
