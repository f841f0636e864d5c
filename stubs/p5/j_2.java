/* Stand-in for Mp4Composer's GlPixelationFilter under its obfuscated name: draws the frame in square blocks of the pixel size (1). */
package p5;

public class j_2 extends c_2 {
    private final float pixel = 1f;

    @Override
    public String a() {
        String size = f(Math.max(1f, pixel));
        return geq("%c(floor(X/" + size + ")*" + size + ",floor(Y/" + size + ")*" + size + ")");
    }
}
