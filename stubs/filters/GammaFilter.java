/* Stand-in for GPUImage's gamma filter under a renamed name: raises each channel to the power gamma. */
package filters;

public class GammaFilter extends GpuImageFilter {
    public float gamma = 1.2f;
    public int gammaLocation = 1;

    @Override
    protected void transform(float[] rgb, float u, float v) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = (float) Math.pow(rgb[c], gamma);
        }
    }
}
