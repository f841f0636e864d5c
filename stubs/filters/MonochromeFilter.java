/* Stand-in for GPUImage's monochrome filter under a renamed name: overlays each pixel's luminance on a brown tone. */
package filters;

public class MonochromeFilter extends GpuImageFilter {
    public float intensity = 1f;
    public final float[] color = {0.6f, 0.45f, 0.3f};

    @Override
    protected void transform(float[] rgb, float u, float v) {
        float l = luminance(rgb);
        for (int c = 0; c < 3; c++) {
            float toned = l < 0.5f ? 2f * l * color[c] : 1f - 2f * (1f - l) * (1f - color[c]);
            rgb[c] = rgb[c] + (toned - rgb[c]) * intensity;
        }
    }
}
