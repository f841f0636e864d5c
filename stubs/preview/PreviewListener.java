/*
 * Stand-in for CameraView's RendererFrameCallback under a renamed name: told when the preview
 * texture is created, when a frame is available and when the filter changes.
 */
package preview;

import android.graphics.SurfaceTexture;

import frames.Frame;

public interface PreviewListener {
    void onTextureCreated(int textureId);

    void onFrameAvailable(SurfaceTexture surfaceTexture, int rotation, float scaleX, float scaleY);

    void onFrameChanged(Frame frame);
}
