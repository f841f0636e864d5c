/*
 * Holds one int flag, fixed at 0 in the static initializer.
 */
package app.drm;

public final class DrmConstants {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        int referenceFlag = com.google.android.exoplayer2.drm.f_2.b_2.p;
    }
}
