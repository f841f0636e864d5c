/*
 * Stand-in for Mp4Composer's GlHazeFilter under its obfuscated name: removes a haze of distance j
 * that changes with height by slope k.
 */
package p5;

public class f_2 extends c_2 {
    public float j = 0.2f;
    public float k = 0f;

    @Override
    public String a() {
        return geq("st(0,Y/H*" + f(k) + "+" + f(j) + ");clip((%c(X,Y)-255*ld(0))/(1-ld(0)),0,255)");
    }
}
