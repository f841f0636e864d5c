/*
 * Stand-in for the Transcoder library's MultiResizer under a renamed name: applies its resizers in
 * order.
 */
package app.resize;

import java.util.ArrayList;
import java.util.List;

public class ResizerChain implements Resizer {
    public final List<Resizer> resizers = new ArrayList<>();

    @Override
    public int[] getOutputSize(int width, int height) {
        int[] size = {width, height};
        for (Resizer resizer : resizers) {
            size = resizer.getOutputSize(size[0], size[1]);
        }
        return size;
    }
}
