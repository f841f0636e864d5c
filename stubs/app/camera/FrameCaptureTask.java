/*
 * Stand-in for CameraView's snapshot step under a renamed name: would draw the preview texture
 * into a picture on the worker. This host has no GL, so it ends the capture with an error.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;

public final class FrameCaptureTask implements Runnable {
    public final TexturePreview preview;
    public final SurfaceTexture surfaceTexture;
    public final int rotation;
    public final float scaleX;
    public final float scaleY;
    public final EGLContext context;

    public FrameCaptureTask(TexturePreview preview, SurfaceTexture surfaceTexture, int rotation, float scaleX,
            float scaleY, EGLContext context) {
        this.preview = preview;
        this.surfaceTexture = surfaceTexture;
        this.rotation = rotation;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.context = context;
    }

    @Override
    public void run() {
        preview.error = new UnsupportedOperationException("No GL to capture a preview frame on this host");
        preview.release();
    }
}
