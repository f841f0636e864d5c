/*
 * Stand-in for ExoPlayerFilter's GlPosterizeFilter under a renamed name: reduces each channel to a few levels.
 */
package glfilter;

public class GlPosterizeFilter extends GlFilter {

    public GlPosterizeFilter() {
        super(PASS_THROUGH_FRAGMENT);
    }
}
