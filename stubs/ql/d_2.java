/*
 * Stand-in for the Transcoder library's PassThroughResizer under its obfuscated name: keeps the
 * input frame size.
 */
package ql;

public class d_2 {
    public int[] a(int width, int height) {
        return new int[]{width, height};
    }
}
