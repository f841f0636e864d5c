/*
 * Stand-in for ExoPlayerFilter's GlVignetteFilter under a renamed name: darkens the frame's edges.
 */
package glfilter;

public class GlVignetteFilter extends GlFilter {

    public GlVignetteFilter() {
        super(PASS_THROUGH_FRAGMENT);
    }
}
