/*
 * Stand-in for ExoPlayerFilter's GlSharpenFilter under a renamed name: sharpens by an amount (k).
 */
package glfilter;

public class GlSharpenFilter extends GlFilter {
    /** Sharpness. */
    public float k = 0f;

    public GlSharpenFilter() {
        super(PASS_THROUGH_FRAGMENT);
    }
}
