/*
 * Stand-in for a GL utility's error checks under a renamed name: checkError throws when GL reports
 * an error after the named operation; checkLocation throws when a shader variable was not found.
 */
package gl;

import android.opengl.GLES20;

public final class GlLog {

    public static void checkError(String operation) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(operation + ": glError 0x" + Integer.toHexString(error));
        }
    }

    public static void checkLocation(int location, String label) {
        if (location < 0) {
            throw new RuntimeException("Unable to locate '" + label + "' in program");
        }
    }
}
