/*
 * Draws external-texture frames in square blocks: every pixel takes the colour at the centre of
 * its pixelSize-wide block, measured in output pixels. The size is set through Adjustable.
 */
package render.filters;

import android.opengl.GLES20;

import gl.GlLog;

import shader.Adjustable;
import shader.ShaderFilter;

public class PixelatedFilter extends ShaderFilter implements Adjustable {
    /**
     * The block width is in output pixels. At the default of 1, each pixel samples its own centre,
     * so the image looks unchanged.
     */
    public float pixelSize = 1f;
    public int pixelSizeLocation = -1;
    public int sizeLocation = -1;
    /**
     * These hold the output size, starting at 1 × 1 until setSize is called. They feed the size
     * uniform that turns pixelSize into a fraction of the texture.
     */
    public int width = 1;
    public int height = 1;

    @Override
    public float getValue() {
        return pixelSize;
    }

    @Override
    public void setValue(float value) {
        pixelSize = value;
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        // A copy of the size is kept after passing it to super, because onDraw needs it for the
        // uniform.
        this.width = width;
        this.height = height;
    }

    @Override
    public String getFragmentShader() {
        // block converts pixelSize into texture units. floor picks the block index and +0.5 moves
        // to its centre. Example: width 1000 and pixelSize 10 give a block of 0.01. Then x 0.237
        // maps to floor(23.7) = 23, and 23.5 × 0.01 = 0.235, so every x in [0.23, 0.24) samples
        // 0.235.
        return "" +
                "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "uniform float pixelSize;\n" +
                "uniform vec2 size;\n" +
                "void main()\n" +
                "{\n" +
                "    vec2 block = pixelSize / size;\n" +
                "    vec2 coord = block * (floor(vTextureCoord / block) + 0.5);\n" +
                "    gl_FragColor = texture2D(sTexture, coord);\n" +
                "}";
    }

    @Override
    public void onInit(int program) {
        super.onInit(program);
        pixelSizeLocation = GLES20.glGetUniformLocation(program, "pixelSize");
        GlLog.checkLocation(pixelSizeLocation, "pixelSize");
        // The shader has two uniforms, each looked up and checked separately, by the names it
        // declares.
        sizeLocation = GLES20.glGetUniformLocation(program, "size");
        GlLog.checkLocation(sizeLocation, "size");
    }

    @Override
    public void onDraw(long pts, float[] modelViewProj) {
        super.onDraw(pts, modelViewProj);
        GLES20.glUniform1f(pixelSizeLocation, pixelSize);
        GlLog.checkError("glUniform1f");
        // The int width and height are passed as floats on every draw, so a resize applies on the
        // next frame.
        GLES20.glUniform2f(sizeLocation, width, height);
        GlLog.checkError("glUniform2f");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pixelSizeLocation = -1;
        // Both locations are tied to the destroyed program and are reset together.
        sizeLocation = -1;
    }
}
