/*
 * Stand-in for the Transcoder library's MultiResizer under its obfuscated name: applies the
 * resizers in a, in order, to a frame size.
 */
package ql;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<d_2> a = new ArrayList<>();

    public int[] b(int width, int height) {
        int[] size = {width, height};
        for (d_2 resizer : a) {
            size = resizer.a(size[0], size[1]);
        }
        return size;
    }
}
