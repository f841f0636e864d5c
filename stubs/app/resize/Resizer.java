/*
 * Stand-in for the Transcoder library's Resizer under a renamed name: gives the output frame size
 * (width, height) for an input size.
 */
package app.resize;

public interface Resizer {
    int[] getOutputSize(int width, int height);
}
