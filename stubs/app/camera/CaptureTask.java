/*
 * Stand-in for CameraView's PictureRecorder under a renamed name: takes one picture described by
 * config; release hands the result (or the error) to the callback once.
 */
package app.camera;

import com.otaliastudios.cameraview.i_2.a_2;

public abstract class CaptureTask {

    public interface Callback {
        void onCaptureResult(a_2 result, Exception error);
    }

    public a_2 config;
    public Callback callback;
    public Exception error;

    public CaptureTask(a_2 config, Callback callback) {
        this.config = config;
        this.callback = callback;
    }

    public abstract void start();

    public void release() {
        if (callback != null) {
            callback.onCaptureResult(config, error);
            callback = null;
            config = null;
        }
    }
}
