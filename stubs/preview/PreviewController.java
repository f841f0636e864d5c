/*
 * Stand-in for CameraView's RendererCameraPreview under a renamed name: a GL camera preview that
 * tells its listeners about its texture and frames.
 */
package preview;

public interface PreviewController {
    void addListener(PreviewListener listener);

    void removeListener(PreviewListener listener);
}
