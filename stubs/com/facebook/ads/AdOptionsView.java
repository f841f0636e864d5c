/*
 * Stand-in for Audience Network's AdChoices view (ad SDK, not served): a small "Ad" mark beside the
 * native ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout adLayout) {
        super(context);
        TextView mark = new TextView(context);
        mark.setText("Ad");
        mark.setTextSize(10);
        addView(mark);
    }
}
