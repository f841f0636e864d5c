/*
 * Stand-in for ExoPlayerFilter's GlMonochromeFilter under a renamed name: tints the luminance with one colour.
 */
package glfilter;

public class GlMonochromeFilter extends GlFilter {

    public GlMonochromeFilter() {
        super(PASS_THROUGH_FRAGMENT);
    }
}
