/* Stand-in for Mp4Composer's GlGammaFilter under its obfuscated name: raises each channel to the power j. */
package p5;

public class d_2 extends c_2 {
    public float j = 1.2f;

    @Override
    public String a() {
        return lut("255*pow(val/255," + f(j) + ")");
    }
}
