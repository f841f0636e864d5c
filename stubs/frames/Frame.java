/*
 * Stand-in for CameraView's Filter under a renamed name: a preview filter that can make a copy of
 * itself for another drawer.
 */
package frames;

public interface Frame {
    Frame copy();
}
