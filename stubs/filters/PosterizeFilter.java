/* Stand-in for GPUImage's posterize filter under a renamed name: rounds each channel to colorLevels steps. */
package filters;

public class PosterizeFilter extends GpuImageFilter {
    public int colorLevels = 10;

    @Override
    protected void transform(float[] rgb, float u, float v) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = (float) Math.floor(rgb[c] * colorLevels + 0.5f) / colorLevels;
        }
    }
}
