/*
 * Stand-in for GPUImage's GPUImageFilter under a renamed name, drawn on the CPU: apply runs the
 * filter over a bitmap's pixels. By default each pixel's colour (0..1 channels) goes through
 * transform with its position (0..1); filters that read neighbours override filter. setFloat keeps
 * a uniform's value by location.
 */
package filters;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class GpuImageFilter {
    public final Map<Integer, Float> uniforms = new HashMap<>();

    public void setFloat(int location, float value) {
        uniforms.put(location, value);
    }

    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        source.getPixels(in, 0, width, 0, 0, width, height);
        filter(in, out, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    protected void filter(int[] in, int[] out, int width, int height) {
        float[] rgb = new float[3];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int pixel = in[i];
                rgb[0] = ((pixel >> 16) & 0xff) / 255f;
                rgb[1] = ((pixel >> 8) & 0xff) / 255f;
                rgb[2] = (pixel & 0xff) / 255f;
                transform(rgb, (x + 0.5f) / width, (y + 0.5f) / height);
                out[i] = pack(pixel >>> 24, rgb);
            }
        }
    }

    /** Changes one pixel's colour in place; the passthrough keeps it. */
    protected void transform(float[] rgb, float u, float v) {
    }

    protected static int pack(int alpha, float[] rgb) {
        return (alpha << 24) | (channel(rgb[0]) << 16) | (channel(rgb[1]) << 8) | channel(rgb[2]);
    }

    protected static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }

    protected static float luminance(float[] rgb) {
        return rgb[0] * 0.2125f + rgb[1] * 0.7154f + rgb[2] * 0.0721f;
    }
}
