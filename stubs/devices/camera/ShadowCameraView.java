/*
 * Stand-in for the camera device behind CameraView (a Robolectric shadow: there is no camera or video
 * encoder here). A video snapshot records ffmpeg's test pattern and a tone for as long as it runs (on
 * the looper's clock), a picture snapshot takes one test frame, and each result reaches the
 * CameraView's listeners as the camera's would. Registered for every run in robolectric.properties.
 */
package devices.camera;

import android.os.SystemClock;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;

@Implements(value = CameraView.class, isInAndroidSdk = false)
public class ShadowCameraView extends ShadowViewGroup {
    @RealObject
    CameraView view;
    File file;
    long startedAt;

    @Implementation
    protected void takeVideoSnapshot(File file) {
        this.file = file;
        startedAt = SystemClock.elapsedRealtime();
    }

    @Implementation
    protected boolean isTakingVideo() {
        return file != null;
    }

    @Implementation
    protected void stopVideo() throws Exception {
        double seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000.0;
        FFmpeg.execute("-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=30:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest", "-pix_fmt", "yuv420p", file.getAbsolutePath());
        VideoResult.Stub video = stub(VideoResult.Stub.class);
        video.file = file;
        file = null;
        callbacks().dispatchOnVideoTaken(video);
    }

    @Implementation
    protected void takePictureSnapshot() throws Exception {
        File picture = new File(view.getContext().getCacheDir(), "picture.jpg");
        FFmpeg.execute("-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=320x240", "-frames:v", "1", picture.getAbsolutePath());
        PictureResult.Stub result = stub(PictureResult.Stub.class);
        result.data = Files.readAllBytes(picture.toPath());
        result.format = PictureFormat.JPEG;
        callbacks().dispatchOnPictureTaken(result);
    }

    /** CameraView's result holders have package-private constructors. */
    static <T> T stub(Class<T> type) throws Exception {
        Constructor<T> stub = type.getDeclaredConstructor();
        stub.setAccessible(true);
        return stub.newInstance();
    }

    /** The callbacks through which the camera engine hands its results to the view's listeners. */
    CameraEngine.Callback callbacks() throws Exception {
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        return (CameraEngine.Callback) callbacks.get(view);
    }
}
