/*
 * Stand-in for ExoPlayerFilter's GlGrayScaleFilter under a renamed name: shows luminance only.
 */
package glfilter;

public class GlGrayScaleFilter extends GlFilter {

    public GlGrayScaleFilter() {
        super(PASS_THROUGH_FRAGMENT);
    }
}
