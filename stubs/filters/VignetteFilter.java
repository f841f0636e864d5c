/* Stand-in for GPUImage's vignette filter under a renamed name: darkens towards black from vignetteStart to vignetteEnd away from the centre. */
package filters;

public class VignetteFilter extends GpuImageFilter {
    public float vignetteStart = 0.3f;
    public float vignetteEnd = 0.75f;

    @Override
    protected void transform(float[] rgb, float u, float v) {
        float d = (float) Math.hypot(u - 0.5f, v - 0.5f);
        float t = Math.max(0f, Math.min(1f, (d - vignetteStart) / (vignetteEnd - vignetteStart)));
        float percent = t * t * (3f - 2f * t);
        for (int c = 0; c < 3; c++) {
            rgb[c] = rgb[c] * (1f - percent);
        }
    }
}
