/* Stand-in for Mp4Composer's GlVignetteFilter under its obfuscated name: darkens towards black from 0.3 to 0.75 away from the centre. */
package p5;

public class o_2 extends c_2 {
    private final float start = 0.3f;
    private final float end = 0.75f;

    @Override
    public String a() {
        return geq("st(0,clip((hypot(X/W-0.5,Y/H-0.5)-" + f(start) + ")/" + f(end - start)
                + ",0,1));%c(X,Y)*(1-ld(0)*ld(0)*(3-2*ld(0)))");
    }
}
