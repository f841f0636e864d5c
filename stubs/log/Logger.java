/*
 * Stand-in for CameraView's CameraLogger under a renamed name: a tagged logger made by
 * com.otaliastudios.cameraview.CameraLogger.create.
 */
package log;

import com.otaliastudios.cameraview.CameraLogger;

public final class Logger {
    public final CameraLogger logger;

    public Logger(String tag) {
        this.logger = CameraLogger.create(tag);
    }
}
