/*
 * Stand-in for a styling library's size part under its obfuscated name (not served): a text
 * size and a second value.
 */
package yk;

public class e_2 implements c_2 {
    public final float size;
    public final float extra;

    public e_2(float size, float extra) {
        this.size = size;
        this.extra = extra;
    }
}
