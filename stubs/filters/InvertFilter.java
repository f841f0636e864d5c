/* Stand-in for GPUImage's colour invert filter under a renamed name. */
package filters;

public class InvertFilter extends GpuImageFilter {

    @Override
    protected void transform(float[] rgb, float u, float v) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = 1f - rgb[c];
        }
    }
}
