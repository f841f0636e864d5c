/* Stand-in for Mp4Composer's GlSepiaFilter under its obfuscated name: applies the sepia colour matrix. */
package p5;

public class l_2 extends c_2 {
    @Override
    public String a() {
        return "colorchannelmixer=.3588:.7044:.1368:0:.2990:.5870:.1140:0:.2392:.4696:.0912";
    }
}
