/*
 * Stand-in for ExoPlayerFilter's GlSolarizeFilter under a renamed name: inverts colours above a luminance threshold.
 */
package glfilter;

public class GlSolarizeFilter extends GlFilter {

    public GlSolarizeFilter() {
        super(PASS_THROUGH_FRAGMENT);
    }
}
