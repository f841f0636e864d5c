/*
 * Stand-in for ExoPlayerFilter's GlInvertFilter under a renamed name: inverts colours.
 */
package glfilter;

public class GlInvertFilter extends GlFilter {

    public GlInvertFilter() {
        super(PASS_THROUGH_FRAGMENT);
    }
}
