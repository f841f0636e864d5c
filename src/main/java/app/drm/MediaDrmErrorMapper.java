/*
 * Turns the diagnostic text of a MediaDrm state exception into an error code through
 * ErrorCodes.fromDrmError, and offers a type check for that exception.
 */
package app.drm;

import android.media.MediaDrm;

import app.playerutil.DeviceInfo;

import java.util.Objects;

import playback.ErrorCodes;

public final class MediaDrmErrorMapper {
    public static int getDrmErrorCode(java.lang.Throwable cause) {
            // The cast is unchecked, so cause must be a MediaDrmStateException;
            // isMediaDrmStateException tests exactly that.
            MediaDrm.MediaDrmStateException mediaDrmStateException = (MediaDrm.MediaDrmStateException) cause;
            String diagnosticInfo = mediaDrmStateException.getDiagnosticInfo();
            int i = DeviceInfo.sdkInt;
            int errorCode = 0;
            if (diagnosticInfo != null) {
                // The code is the last "_"-separated part, negated when preceded by "neg"
                String[] split = diagnosticInfo.split("_", -1);
                int length = split.length;
                // For example, "x_neg_2203" splits into three parts, where the last is "2203" and
                // the one before it is "neg", giving -2203. "x_2203" gives 2203, and text with no
                // underscore keeps 0.
                if (length >= 2) {
                    String code = split[length - 1];
                    boolean negative = length >= 3 && "neg".equals(split[length - 2]);
                    try {
                        Objects.requireNonNull(code);
                        // A last part that is empty or not an integer also leaves errorCode at 0:
                        // "x_" splits into "x" and "", and parsing "" throws.
                        errorCode = Integer.parseInt(code);
                        if (negative) {
                            errorCode = -errorCode;
                        }
                    } catch (NumberFormatException e) {
                        // Falls back to 0
                    }
                }
            }
            // Null diagnostic text still maps code 0 through fromDrmError rather than returning
            // early.
            return ErrorCodes.fromDrmError(errorCode);
    }

    public static boolean isMediaDrmStateException(java.lang.Throwable throwable) {
        if (throwable instanceof MediaDrm.MediaDrmStateException) {
            return true;
        }
        return false;
    }
}
