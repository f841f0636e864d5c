/* Stand-in for Mp4Composer's GlPosterizeFilter under its obfuscated name: rounds each channel to 10 levels. */
package p5;

public class k_2 extends c_2 {
    private final int colorLevels = 10;

    @Override
    public String a() {
        return lut("255*floor(val/255*" + colorLevels + "+0.5)/" + colorLevels);
    }
}
