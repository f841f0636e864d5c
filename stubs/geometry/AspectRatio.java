/*
 * Stand-in for CameraView's AspectRatio under a renamed name: the ratio x:y of a frame's sides.
 */
package geometry;

public final class AspectRatio {
    public final int x;
    public final int y;

    public AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public float toFloat() {
        return (float) x / y;
    }
}
