/*
 * Stand-in for a styling library's numbered part under its obfuscated name (not served).
 */
package yk;

public class i_2 implements c_2 {
    public final int value;

    public i_2(int value) {
        this.value = value;
    }
}
