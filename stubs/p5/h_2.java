/*
 * Stand-in for Mp4Composer's GlMonochromeFilter under its obfuscated name: overlays the luminance
 * with one colour (0.6, 0.45, 0.3) at full intensity.
 */
package p5;

/**
 * Overlay-blends luminance with a fixed colour at full intensity; Mp4Composer's filter lets
 * intensity be set.
 */
public class h_2 extends c_2 {
    private final float intensity = 1f;
    private final float[] color = {0.6f, 0.45f, 0.3f};

    @Override
    public String a() {
        String[] channels = {"r", "g", "b"};
        StringBuilder filter = new StringBuilder("format=gbrp,geq=");
        for (int n = 0; n < 3; n++) {
            String c = f(color[n]);
            filter.append(n == 0 ? "" : ":").append(channels[n]).append("='st(0,").append(LUMINANCE)
                    .append("/255);st(1,255*if(lt(ld(0),0.5),2*ld(0)*").append(c).append(",1-2*(1-ld(0))*(1-")
                    .append(c).append(")));").append(channels[n]).append("(X,Y)+(ld(1)-").append(channels[n])
                    .append("(X,Y))*").append(f(intensity)).append("'");
        }
        return filter.toString();
    }
}
