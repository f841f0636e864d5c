/*
 * Stand-in for ExoPlayer's playback error codes under a renamed name (the 2.14 library has no
 * such table): the DRM error codes, and fromDrmError, which sorts a MediaDrm native error code
 * into one of them.
 */
package playback;

public final class ErrorCodes {
    public static final int DRM_UNSPECIFIED = 6000;
    public static final int DRM_PROVISIONING_FAILED = 6002;
    public static final int DRM_LICENSE_ACQUISITION_FAILED = 6004;
    public static final int DRM_SYSTEM_ERROR = 6006;
    public static final int DRM_DEVICE_REVOKED = 6007;
    public static final int DRM_LICENSE_EXPIRED = 6008;

    private ErrorCodes() {
    }

    /** Maps a MediaDrm native error code (ERROR_DRM_*, -2000 and below) to a DRM error code. */
    public static int fromDrmError(int mediaDrmErrorCode) {
        switch (mediaDrmErrorCode) {
            case -2001: // no license
                return DRM_LICENSE_ACQUISITION_FAILED;
            case -2002: // license expired
                return DRM_LICENSE_EXPIRED;
            case -2008: // not provisioned
                return DRM_PROVISIONING_FAILED;
            case -2009: // device revoked
                return DRM_DEVICE_REVOKED;
            default:
                return DRM_SYSTEM_ERROR;
        }
    }
}
