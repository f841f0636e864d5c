/*
 * Draws a quad covering clip space from -1 to 1 as a two-triangle strip, with its four corners
 * held in a FloatBuffer filled at construction.
 */
package app.gl;

import android.opengl.GLES20;

import glutil.GlLog;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public class FullScreenQuad extends Drawable2D {

    @Deprecated
    public static final float[] quadCoords = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f,  1.0f,
            1.0f,  1.0f
    };

    public FloatBuffer buffer;

    public FullScreenQuad() {
        FloatBuffer buffer = com.facebook.shimmer.a_2.s(quadCoords.length);

        buffer.put(quadCoords);
        ((Buffer) buffer).clear();

        this.buffer = buffer;
    }

    @Override
    public FloatBuffer getBuffer() {
        return buffer;
    }

    @Override
    public void draw() {
        GlLog.log("glDrawArrays start");
        // Vertex count is the limit divided by two floats per vertex, so a buffer holding just the
        // 8 quad floats gives 4 strip vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0,
                buffer.limit() / componentsPerVertex);
        GlLog.log("glDrawArrays end");
    }

}
