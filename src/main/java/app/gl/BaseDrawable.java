/*
 * Common drawable base: a vertex array taken from GlLog.DEFAULT_VALUES, plus abstract draw and
 * vertex-buffer accessors.
 */
package app.gl;

import glutil.GlLog;
import util.BufferUtil;

import java.nio.FloatBuffer;

public abstract class BaseDrawable {

    public final float[] vertexData = BufferUtil.copy(GlLog.DEFAULT_VALUES);

    public abstract void draw();

    public abstract FloatBuffer getBuffer();

}
