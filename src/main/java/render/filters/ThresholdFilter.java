/*
 * Inverts the colours of pixels whose luminance is at or below a threshold and leaves brighter
 * pixels unchanged, using a fragment shader over an external texture. The threshold is set through
 * Adjustable and uploaded on every draw.
 */
package render.filters;

import android.opengl.GLES20;

import gl.GlLog;

import shader.Adjustable;
import shader.ShaderFilter;

public class ThresholdFilter extends ShaderFilter implements Adjustable {
    /**
     * At 0, only pixels with zero luminance are inverted; at 1, every pixel is, because the
     * luminance weights sum to 1.
     */
    public float threshold = 0.5f;
    public int thresholdLocation = -1;

    @Override
    public float getValue() {
        return threshold;
    }

    @Override
    public void setValue(float value) {
        threshold = value;
    }

    @Override
    public String getFragmentShader() {
        // Luminance is a weighted sum of the colour channels. step returns 1 when luminance is at
        // most threshold and 0 otherwise, so abs gives 1 − rgb for dark pixels and rgb for the
        // rest. At threshold 0.5, grey 0.2 becomes 0.8 while grey 0.8 stays 0.8; alpha is never
        // changed.
        return "" +
                "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "uniform float threshold;\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "    vec4 textureColor = texture2D(sTexture, vTextureCoord);\n" +
                "    float luminance = dot(textureColor.rgb, W);\n" +
                "    float thresholdResult = step(luminance, threshold);\n" +
                "    vec3 finalColor = abs(thresholdResult - textureColor.rgb);\n" +
                "    gl_FragColor = vec4(finalColor, textureColor.w);\n" +
                "}";
    }

    @Override
    public void onInit(int program) {
        super.onInit(program);

        thresholdLocation = GLES20.glGetUniformLocation(program, "threshold");
        GlLog.checkLocation(thresholdLocation, "threshold");
    }

    @Override
    public void onDraw(long pts, float[] modelViewProj) {
        super.onDraw(pts, modelViewProj);

        GLES20.glUniform1f(thresholdLocation, threshold);
        GlLog.checkError("glUniform1f");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Returns to the initial −1 until onInit looks the location up again.
        thresholdLocation = -1;
    }
}
