/* Stand-in for Mp4Composer's GlSolarizeFilter under its obfuscated name: inverts pixels whose luminance is at or below the threshold (0.5). */
package p5;

public class n_2 extends c_2 {
    private final float threshold = 0.5f;

    @Override
    public String a() {
        return geq("if(lte(" + LUMINANCE + "," + f(threshold * 255) + "),255-%c(X,Y),%c(X,Y))");
    }
}
