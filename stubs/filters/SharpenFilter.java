/* Stand-in for GPUImage's sharpen filter under a renamed name: a 3x3 sharpening kernel of strength sharpness (-4..4). */
package filters;

/**
 * Sharpens on the CPU, with pixels at the image edge reusing their own row or column. In this
 * stub, setSharpness only stores the field, whereas GPUImage's setSharpness also passes the value
 * to the shader uniform through setFloat.
 */
public class SharpenFilter extends GpuImageFilter {
    public float sharpness = 0f;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    protected void filter(int[] in, int[] out, int width, int height) {
        float[] rgb = new float[3];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int left = in[y * width + Math.max(0, x - 1)];
                int right = in[y * width + Math.min(width - 1, x + 1)];
                int top = in[Math.max(0, y - 1) * width + x];
                int bottom = in[Math.min(height - 1, y + 1) * width + x];
                for (int c = 0; c < 3; c++) {
                    int shift = 16 - 8 * c;
                    float centre = ((in[i] >> shift) & 0xff) / 255f;
                    float around = (((left >> shift) & 0xff) + ((right >> shift) & 0xff)
                            + ((top >> shift) & 0xff) + ((bottom >> shift) & 0xff)) / 255f;
                    rgb[c] = centre * (1f + 4f * sharpness) - around * sharpness;
                }
                out[i] = pack(in[i] >>> 24, rgb);
            }
        }
    }
}
