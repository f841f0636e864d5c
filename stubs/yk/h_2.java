/*
 * Stand-in for a styling library's numbered part under its obfuscated name (not served).
 */
package yk;

public class h_2 implements c_2 {
    public final int value;

    public h_2(int value) {
        this.value = value;
    }
}
