/* Stand-in for GPUImage's solarize filter under a renamed name: inverts pixels whose luminance is at or below threshold. */
package filters;

public class SolarizeFilter extends GpuImageFilter {
    public float threshold = 0.5f;

    @Override
    protected void transform(float[] rgb, float u, float v) {
        if (luminance(rgb) <= threshold) {
            for (int c = 0; c < 3; c++) {
                rgb[c] = 1f - rgb[c];
            }
        }
    }
}
