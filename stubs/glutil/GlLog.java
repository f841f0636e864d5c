/*
 * Stand-in for Egloo's Egloo under a renamed name: hands on to com.otaliastudios.opengl.core.Egloo
 * (DEFAULT_VALUES is its identity matrix; log checks for a GL error after the named step).
 */
package glutil;

import com.otaliastudios.opengl.core.Egloo;

public final class GlLog {
    public static final float[] DEFAULT_VALUES = Egloo.IDENTITY_MATRIX;

    private GlLog() {
    }

    public static void log(String operation) {
        Egloo.checkGlError(operation);
    }
}
