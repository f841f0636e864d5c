/*
 * Stand-in for CameraView's Overlay under a renamed name: drawing laid over the camera output, for
 * the targets it supports.
 */
package snapshot;

public interface SnapshotOptions {
    enum Target {
        PICTURE_SNAPSHOT
    }

    boolean supports(Target target);
}
