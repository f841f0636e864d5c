/*
 * Stand-in for ExoPlayerFilter's GlGammaFilter under a renamed name: raises colours to a gamma (i).
 */
package glfilter;

public class GlGammaFilter extends GlFilter {
    /** Gamma exponent. */
    public float i = 1.2f;

    public GlGammaFilter() {
        super(PASS_THROUGH_FRAGMENT);
    }
}
