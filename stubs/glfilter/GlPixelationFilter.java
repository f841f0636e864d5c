/*
 * Stand-in for ExoPlayerFilter's GlPixelationFilter under a renamed name: draws the frame in square blocks of a pixel size (i).
 */
package glfilter;

public class GlPixelationFilter extends GlFilter {
    /** Pixel size. */
    public float i = 1f;

    public GlPixelationFilter() {
        super(PASS_THROUGH_FRAGMENT);
    }
}
