/*
 * Stand-in for Google Mobile Ads' native MediaView (ad SDK, not served): a frame that keeps the
 * media content it is given; plain ads carry no video or image to show.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import fc.k_2;

public class MediaView extends FrameLayout {
    public k_2 mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(k_2 mediaContent) {
        this.mediaContent = mediaContent;
    }
}
