/* Stand-in for Mp4Composer's GlGrayScaleFilter under its obfuscated name: replaces each pixel by its luminance. */
package p5;

public class e_2 extends c_2 {
    @Override
    public String a() {
        return "colorchannelmixer=.2125:.7154:.0721:0:.2125:.7154:.0721:0:.2125:.7154:.0721";
    }
}
