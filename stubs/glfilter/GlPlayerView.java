/*
 * Stand-in for ExoPlayerFilter's EPlayerView under a renamed name: a player view that draws an
 * ExoPlayer through a GlFilter. GL is not drawn here: it shows the player's video through
 * ExoPlayer's PlayerView and keeps the filter that is set.
 */
package glfilter;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

public class GlPlayerView extends PlayerView {
    public GlFilter glFilter = new GlFilter();

    public GlPlayerView(Context context) {
        super(context);
    }

    public GlPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGlFilter(GlFilter filter) {
        this.glFilter = filter;
    }
}
