/* Stand-in for GPUImage's haze filter under a renamed name: removes (positive) or adds (negative) a white haze of hazeAmount, changing by slope from top to bottom. */
package filters;

public class HazeFilter extends GpuImageFilter {
    public float hazeAmount = 0.2f;
    public float slope = 0f;
    public int hazeAmountLocation = 1;

    @Override
    protected void transform(float[] rgb, float u, float v) {
        float d = v * slope + hazeAmount;
        for (int c = 0; c < 3; c++) {
            rgb[c] = (rgb[c] - d) / (1f - d);
        }
    }
}
