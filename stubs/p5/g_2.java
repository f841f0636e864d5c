/* Stand-in for Mp4Composer's GlInvertFilter under its obfuscated name: inverts each channel. */
package p5;

public class g_2 extends c_2 {
    @Override
    public String a() {
        return "lutrgb=r=negval:g=negval:b=negval";
    }
}
