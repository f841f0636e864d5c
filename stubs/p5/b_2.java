/* Stand-in for Mp4Composer's GlExposureFilter under its obfuscated name: multiplies each channel by 2 to the power of the exposure (1). */
package p5;

public class b_2 extends c_2 {
    private final float exposure = 1f;

    @Override
    public String a() {
        return lut("clip(val*pow(2," + f(exposure) + "),0,255)");
    }
}
