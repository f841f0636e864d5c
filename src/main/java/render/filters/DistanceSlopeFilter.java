/*
 * Subtracts a level that varies with vertical position from each external-texture frame and
 * stretches what remains back to full range. The level comes from two uniforms, distance and
 * slope, read and written through DualAdjustable. onInit looks up both locations, onDraw uploads
 * both values on every draw, and onDestroy resets them to −1.
 */
package render.filters;

import android.opengl.GLES20;

import gl.GlLog;

import shader.DualAdjustable;
import shader.ShaderFilter;

public class DistanceSlopeFilter extends ShaderFilter implements DualAdjustable {
    public float distance = 0.2f;
    public int distanceLocation = -1;

    /**
     * With slope 0 the level is the same everywhere. Slope 0.5 with distance 0.2 gives a level of
     * 0.2 at y 0 rising to 0.7 at y 1. A level of exactly 1 makes the divisor 1 − d zero.
     */
    public float slope = 0.0f;
    public int slopeLocation = -1;

    @Override
    public float getValue() {
        return distance;
    }

    @Override
    public float getSecondValue() {
        return slope;
    }

    @Override
    public void setValue(float value) {
        distance = value;
    }

    @Override
    public void setSecondValue(float value) {
        slope = value;
    }

    @Override
    public String getFragmentShader() {
        // The level d is vTextureCoord.y times slope plus distance, and every channel, alpha
        // included, becomes (c − d) / (1 − d). With the defaults d is 0.2, so 0.6 becomes 0.5, 0.2
        // becomes 0, and 1 stays 1.
        return "" +
                "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "uniform float distance;\n" +
                "uniform float slope;\n" +
                "void main()\n" +
                "{\n" +
                "    vec4 color = vec4(1.0);\n" +
                "    float d = vTextureCoord.y * slope  +  distance;\n" +
                "    vec4 c = texture2D(sTexture, vTextureCoord);\n" +
                "    c = (c - d * color) / (1.0 -d);\n" +
                "    gl_FragColor = c;\n" +
                "}";
    }

    @Override
    public void onInit(int program) {
        super.onInit(program);

        distanceLocation = GLES20.glGetUniformLocation(program, "distance");
        slopeLocation = GLES20.glGetUniformLocation(program, "slope");

        GlLog.checkLocation(distanceLocation, "distance");
        GlLog.checkLocation(slopeLocation, "slope");
    }

    @Override
    public void onDraw(long pts, float[] modelViewProj) {
        super.onDraw(pts, modelViewProj);

        GLES20.glUniform1f(distanceLocation, distance);
        GlLog.checkError("glUniform1f");

        GLES20.glUniform1f(slopeLocation, slope);
        GlLog.checkError("glUniform1f");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        distanceLocation = -1;
        slopeLocation = -1;
    }
}
