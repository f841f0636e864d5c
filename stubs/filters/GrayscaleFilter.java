/* Stand-in for GPUImage's grayscale filter under a renamed name: replaces each colour by its luminance. */
package filters;

public class GrayscaleFilter extends GpuImageFilter {

    @Override
    protected void transform(float[] rgb, float u, float v) {
        float l = luminance(rgb);
        rgb[0] = l;
        rgb[1] = l;
        rgb[2] = l;
    }
}
