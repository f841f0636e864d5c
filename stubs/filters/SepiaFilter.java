/* Stand-in for GPUImage's sepia filter under a renamed name: a sepia colour matrix. */
package filters;

public class SepiaFilter extends GpuImageFilter {

    @Override
    protected void transform(float[] rgb, float u, float v) {
        float r = rgb[0], g = rgb[1], b = rgb[2];
        rgb[0] = r * 0.3588f + g * 0.7044f + b * 0.1368f;
        rgb[1] = r * 0.2990f + g * 0.5870f + b * 0.1140f;
        rgb[2] = r * 0.2392f + g * 0.4696f + b * 0.0912f;
    }
}
