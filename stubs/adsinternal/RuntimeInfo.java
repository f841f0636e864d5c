/*
 * Stand-in for an SDK's runtime info (not served): the device's API level.
 */
package adsinternal;

public final class RuntimeInfo {
    public static final int apiLevel = android.os.Build.VERSION.SDK_INT;

    private RuntimeInfo() {
    }
}
