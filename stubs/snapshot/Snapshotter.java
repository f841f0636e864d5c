/*
 * Stand-in for CameraView's OverlayDrawer under a renamed name: draws an overlay onto pictures of
 * the given size. Without GL on this host it only holds them.
 */
package snapshot;

import geometry.Size;

public class Snapshotter {
    public final SnapshotOptions options;
    public final Size size;

    public Snapshotter(SnapshotOptions options, Size size) {
        this.options = options;
        this.size = size;
    }
}
