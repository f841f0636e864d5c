/*
 * Prepares a camera preview held in an external GL texture and captures one frame from it on a
 * worker. start registers a single listener. When the texture is created, the listener builds the
 * drawer, crops the config size and, for picture snapshots, builds the snapshotter. The first
 * available frame unregisters the listener and queues the capture task with the current EGL
 * context.
 */
package app.camera;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import crop.CropCalculator;

import frames.Frame;

import geometry.AspectRatio;
import geometry.Size;

import gl.GlTexture;

import preview.PreviewController;
import preview.PreviewListener;

import render.TextureDrawer;
import render.Worker;

import snapshot.SnapshotOptions;
import snapshot.Snapshotter;

public class TexturePreview extends PreviewBase {

	/**
	 * GL representation of the camera textures.
	 */
	public TextureDrawer glTexture;

	/**
	 * Source of the preview callbacks: start adds the listener here, and the listener removes
	 * itself after the first available frame.
	 */
	public PreviewController previewController;

	public AspectRatio cropper;
	public SnapshotOptions snapshotOptions;
	public boolean isPictureSnapshot;
	public Snapshotter snapshotter; // Only present if isPictureSnapshot true

	public TexturePreview(com.otaliastudios.cameraview.i_2.a_2 config,
	                      CaptureTask.Callback callback,
	                      PreviewController previewController,
	                      AspectRatio cropper,
	                      SnapshotOptions snapshotOptions) {
		super(config, callback);
		this.previewController = previewController;
		this.cropper = cropper;
		this.snapshotOptions = snapshotOptions;
		// False when no snapshot options are given, so no snapshotter is ever created in that
		// case.
		this.isPictureSnapshot = snapshotOptions != null && snapshotOptions.supports(SnapshotOptions.Target.PICTURE_SNAPSHOT);
	}

	@Override
	public void release() {
		cropper = null;
		super.release();
	}

	@TargetApi(19)
	@Override
	public void start() {
		previewController.addListener(new PreviewListener() {

			@Override
			public void onFrameChanged(Frame frame) {
				// glTexture is only assigned in onTextureCreated, so this callback depends on that
				// one having run first.
				glTexture.frame = frame.copy();
			}

			@Override
			public void onFrameAvailable(final SurfaceTexture surfaceTexture, final int rotation, final float scaleX, final float scaleY) {
				// Unregistering first makes this a one-shot: later frames do not queue more
				// capture tasks.
				previewController.removeListener(this);
				final TexturePreview preview = TexturePreview.this;
				// EGL contexts are current per thread, so the context is read here on the callback
				// thread before the task moves to the worker.
				final EGLContext context = EGL14.eglGetCurrentContext();
				Worker.execute(new FrameCaptureTask(preview, surfaceTexture, rotation, scaleX, scaleY, context));
			}

			@Override
			public void onTextureCreated(final int inputTexture) {
				final TexturePreview preview = TexturePreview.this;
				preview.glTexture = new TextureDrawer(new GlTexture(
						GLES20.GL_TEXTURE0,
						GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
						inputTexture
				));

				// Update the size to the cropped bounds.
				Rect bounds;
				// The snapshotter below is built from the cropped size, so this crop must run
				// before it.
				bounds = CropCalculator.computeCrop(preview.config.d, preview.cropper);
				preview.config.d = new Size(bounds.width(), bounds.height());

				if (preview.isPictureSnapshot) {
					preview.snapshotter = new Snapshotter(preview.snapshotOptions, preview.config.d);
				}
			}
		});

	}

}
