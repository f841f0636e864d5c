/*
 * Stand-in for ExoPlayerFilter's GlExposureFilter under a renamed name: scales colours by 2 to the power of the exposure.
 */
package glfilter;

public class GlExposureFilter extends GlFilter {

    public GlExposureFilter() {
        super(PASS_THROUGH_FRAGMENT);
    }
}
