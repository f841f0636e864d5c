/*
 * Stand-in for ExoPlayerFilter's GlHazeFilter under a renamed name: adds a haze of a distance (i) that varies with height by a slope (j).
 */
package glfilter;

public class GlHazeFilter extends GlFilter {
    /** Haze distance. */
    public float i = 0.2f;
    /** Haze slope. */
    public float j = 0.0f;

    public GlHazeFilter() {
        super(PASS_THROUGH_FRAGMENT);
    }
}
