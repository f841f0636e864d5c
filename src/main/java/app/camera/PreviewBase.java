/*
 * Abstract capture-task base for previews; it passes config and callback up unchanged and shares
 * one logger named after the class.
 */
package app.camera;

import log.Logger;

public abstract class PreviewBase extends CaptureTask {
	public final static Logger LOG = new Logger(PreviewBase.class.getSimpleName());

	public PreviewBase(com.otaliastudios.cameraview.i_2.a_2 config,
	                   CaptureTask.Callback callback) {
		super(config, callback);
	}
}
