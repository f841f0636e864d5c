/*
 * Shows external-texture frames in one colour: each pixel's luminance tints a fixed colour, mixed
 * with the original by an intensity set through Adjustable (1 is fully monochrome, 0 unchanged).
 */
package render.filters;

import android.opengl.GLES20;

import gl.GlLog;

import shader.Adjustable;
import shader.ShaderFilter;

public class MonochromeFilter extends ShaderFilter implements Adjustable {
    /**
     * The uniform is sent on every draw, so a value from setValue shows on the next frame. For
     * example, 0.5 blends the tinted and original colours half and half.
     */
    public float intensity = 1f;
    /**
     * Stays -1 until onInit looks it up on the compiled program. onDestroy sets it back to -1.
     */
    public int intensityLocation = -1;

    @Override
    public float getValue() {
        return intensity;
    }

    @Override
    public void setValue(float value) {
        intensity = value;
    }

    @Override
    public String getFragmentShader() {
        // The tint is blended by luminance: below 0.5 it is scaled by 2·luminance, and above that
        // it is lightened toward white. At luminance 0.25 the result is half the tint, (0.3,
        // 0.225, 0.15). At 0.5 both branches give the tint exactly, and at 1.0 the result is
        // white. Alpha is kept.
        return "" +
                "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "uniform float intensity;\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "const vec3 tint = vec3(0.6, 0.45, 0.3);\n" +
                "void main()\n" +
                "{\n" +
                "    vec4 textureColor = texture2D(sTexture, vTextureCoord);\n" +
                "    float luminance = dot(textureColor.rgb, W);\n" +
                "    vec3 mono = luminance < 0.5 ? 2.0 * luminance * tint : 1.0 - 2.0 * (1.0 - luminance) * (1.0 - tint);\n" +
                "    gl_FragColor = vec4(mix(textureColor.rgb, mono, intensity), textureColor.w);\n" +
                "}";
    }

    @Override
    public void onInit(int program) {
        super.onInit(program);
        // The uniform is looked up by the same name the fragment shader declares.
        // GlLog.checkLocation is given the result and the name.
        intensityLocation = GLES20.glGetUniformLocation(program, "intensity");
        GlLog.checkLocation(intensityLocation, "intensity");
    }

    @Override
    public void onDraw(long pts, float[] modelViewProj) {
        super.onDraw(pts, modelViewProj);
        // This comes after super.onDraw, and the current intensity is pushed for each frame.
        GLES20.glUniform1f(intensityLocation, intensity);
        GlLog.checkError("glUniform1f");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location belongs to the destroyed program, so it is cleared. The next onInit fetches
        // a fresh one.
        intensityLocation = -1;
    }
}
