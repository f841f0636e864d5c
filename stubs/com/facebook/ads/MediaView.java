/*
 * Stand-in for Audience Network's MediaView (ad SDK, not served; no network): a plain grey area
 * where the ad's image or icon would be drawn.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xBD, 0xBD, 0xBD));
    }
}
