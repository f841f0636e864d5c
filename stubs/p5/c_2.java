/*
 * Stand-in for Mp4Composer's GlFilter under its obfuscated name: a per-frame colour filter. The
 * base filter passes frames through; a() gives the ffmpeg video filter that does a filter's work.
 */
package p5;

import java.util.Locale;

public class c_2 {

    public String a() {
        return "null";
    }

    /** A lutrgb filter giving each colour channel the expression (of val, 0..255). */
    static String lut(String expression) {
        return "lutrgb=r='" + expression + "':g='" + expression + "':b='" + expression + "'";
    }

    /**
     * A geq filter on planar RGB whose channel expression names the channel as %c, e.g.
     * "%c(X,Y)" for the pixel's own value.
     */
    static String geq(String expression) {
        return "format=gbrp,geq=r='" + expression.replace("%c", "r") + "':g='"
                + expression.replace("%c", "g") + "':b='" + expression.replace("%c", "b") + "'";
    }

    /** The pixel's luminance (0..255). */
    static final String LUMINANCE = "(0.2125*r(X,Y)+0.7154*g(X,Y)+0.0721*b(X,Y))";

    static String f(float value) {
        return String.format(Locale.US, "%.4f", value);
    }
}
