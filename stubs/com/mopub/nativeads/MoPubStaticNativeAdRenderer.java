/*
 * Stand-in for MoPub's static native ad renderer (ad SDK, not served; no network): inflates the
 * ViewBinder's layout and writes an ad's texts into its title, text and sponsored views.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MoPubStaticNativeAdRenderer {
    public final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    public void renderAdView(View view, NativeAd ad) {
        setText(view, viewBinder.titleId, ad.title);
        setText(view, viewBinder.textId, ad.text);
        setText(view, viewBinder.sponsoredTextId, ad.sponsored);
    }

    private static void setText(View view, int id, String text) {
        View target = id != 0 ? view.findViewById(id) : null;
        if (target instanceof TextView) {
            ((TextView) target).setText(text);
        }
    }
}
