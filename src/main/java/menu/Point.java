/*
 * Immutable integer pair whose equality compares x and y.
 */
package menu;

public final class Point {
    public final int x, y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Point) {
            return x == ((Point) other).x && y == ((Point) other).y;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Moves x into the upper bits, so (1, 2) gives 65536 ^ 2 = 65538.
        return (x << 16) ^ y;
    }
}
