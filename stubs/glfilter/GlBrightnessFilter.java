/*
 * Stand-in for ExoPlayerFilter's GlBrightnessFilter under a renamed name: adds a brightness amount (i) to each colour channel.
 */
package glfilter;

public class GlBrightnessFilter extends GlFilter {
    /** Brightness added to each channel. */
    public float i = 0f;

    public GlBrightnessFilter() {
        super(PASS_THROUGH_FRAGMENT);
    }
}
