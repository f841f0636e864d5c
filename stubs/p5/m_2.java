/* Stand-in for Mp4Composer's GlSharpenFilter under its obfuscated name: sharpens by sharpness l against the four neighbours. */
package p5;

public class m_2 extends c_2 {
    public float l = 0f;

    @Override
    public String a() {
        String s = f(l);
        return geq("clip(%c(X,Y)*(1+4*" + s + ")-" + s + "*(%c(X-1,Y)+%c(X+1,Y)+%c(X,Y-1)+%c(X,Y+1)),0,255)");
    }
}
