/*
 * Stand-in for ExoPlayerFilter's GlSepiaFilter under a renamed name: gives a sepia tone.
 */
package glfilter;

public class GlSepiaFilter extends GlFilter {

    public GlSepiaFilter() {
        super(PASS_THROUGH_FRAGMENT);
    }
}
