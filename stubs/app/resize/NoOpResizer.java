/*
 * Stand-in for the Transcoder library's PassThroughResizer under a renamed name: keeps the size.
 */
package app.resize;

public class NoOpResizer implements Resizer {
    @Override
    public int[] getOutputSize(int width, int height) {
        return new int[]{width, height};
    }
}
