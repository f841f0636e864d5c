/*
 * Stand-in for CameraView's Size under a renamed name: a width and a height in pixels.
 */
package geometry;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
