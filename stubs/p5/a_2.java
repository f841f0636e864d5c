/* Stand-in for Mp4Composer's GlBrightnessFilter under its obfuscated name: adds brightness j (-1..1) to each channel. */
package p5;

public class a_2 extends c_2 {
    public float j = 0f;

    @Override
    public String a() {
        return lut("clip(val+255*" + f(j) + ",0,255)");
    }
}
