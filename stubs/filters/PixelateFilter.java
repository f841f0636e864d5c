/* Stand-in for GPUImage's pixelation filter under a renamed name: every block of pixelSize by pixelSize pixels takes its top-left colour. */
package filters;

public class PixelateFilter extends GpuImageFilter {
    public float pixelSize = 1f;
    public int pixelSizeLocation = 1;

    @Override
    protected void filter(int[] in, int[] out, int width, int height) {
        int size = Math.max(1, Math.round(pixelSize));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[y * width + x] = in[(y / size * size) * width + (x / size * size)];
            }
        }
    }
}
