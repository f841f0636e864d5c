/*
 * Checked exception with no message, cause or fields of its own.
 */
package app.drm;

public final class DrmFailure extends Exception {
}
