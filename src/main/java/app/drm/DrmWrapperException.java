/*
 * Checked exception built from a reason code, optionally wrapping another exception as its cause.
 */
package app.drm;

public final class DrmWrapperException extends Exception {
    public DrmWrapperException(int reason) {
    }

    public DrmWrapperException(int reason, Exception e) {
        super(e);
    }
}
