/* Stand-in for GPUImage's exposure filter under a renamed name: scales each channel by 2 to the power of exposure. */
package filters;

public class ExposureFilter extends GpuImageFilter {
    public float exposure = 1f;

    @Override
    protected void transform(float[] rgb, float u, float v) {
        float scale = (float) Math.pow(2.0, exposure);
        for (int c = 0; c < 3; c++) {
            rgb[c] *= scale;
        }
    }
}
