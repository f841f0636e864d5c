/*
 * Scales the brightness of external-texture frames by an exposure amount in a fragment shader,
 * with the value read and written through Adjustable. onInit looks up the uniform, onDraw sends
 * the current value, and onDestroy forgets the location.
 */
package render.filters;

import android.opengl.GLES20;

import gl.GlLog;

import shader.Adjustable;
import shader.ShaderFilter;

public class ExposureFilter extends ShaderFilter implements Adjustable {
    public float exposure = 1f;
    public int exposureLocation = -1;

    @Override
    public float getValue() {
        return exposure;
    }

    @Override
    public void setValue(float value) {
        exposure = value;
    }

    @Override
    public String getFragmentShader() {
        // Each colour channel is multiplied by 2 to the power of exposure, and alpha is kept. At
        // exposure 1, a channel of 0.3 becomes 0.6; at 0 it stays 0.3; at −1 it becomes 0.15.
        return "" +
                "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "uniform float exposure;\n" +
                "void main()\n" +
                "{\n" +
                "    vec4 textureColor = texture2D(sTexture, vTextureCoord);\n" +
                "    gl_FragColor = vec4(textureColor.rgb * pow(2.0, exposure), textureColor.w);\n" +
                "}";
    }

    @Override
    public void onInit(int program) {
        super.onInit(program);

        exposureLocation = GLES20.glGetUniformLocation(program, "exposure");
        GlLog.checkLocation(exposureLocation, "exposure");
    }

    @Override
    public void onDraw(long pts, float[] modelViewProj) {
        super.onDraw(pts, modelViewProj);
        // Uploading on every draw means a setValue call shows on the next frame.
        GLES20.glUniform1f(exposureLocation, exposure);
        GlLog.checkError("glUniform1f");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // −1 matches the initial value, and OpenGL ignores glUniform calls at that location.
        exposureLocation = -1;
    }
}
