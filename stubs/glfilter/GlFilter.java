/*
 * Stand-in for ExoPlayerFilter's GlFilter under a renamed name: a GL shader filter for the player
 * view, identified by its fragment shader. The base filter passes frames through unchanged. GL is
 * not drawn here; the player view keeps the filter it is given.
 */
package glfilter;

public class GlFilter {
    public static final String PASS_THROUGH_FRAGMENT = ""
            + "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";

    public final String fragmentShader;

    public GlFilter() {
        this(PASS_THROUGH_FRAGMENT);
    }

    protected GlFilter(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }
}
