/* Stand-in for GPUImage's brightness filter under a renamed name: adds brightness (-1..1) to each channel. */
package filters;

public class BrightnessFilter extends GpuImageFilter {
    public float brightness = 0f;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void transform(float[] rgb, float u, float v) {
        for (int c = 0; c < 3; c++) {
            rgb[c] += brightness;
        }
    }
}
