/*
 * Blurs a bitmap in memory with a box blur of the given radius, run twice across rows and columns.
 * Used for the frosted snapshot behind the live stream's filter sheet.
 */
package app.graphics;

import android.graphics.Bitmap;

/**
 * blur copies the source into an ARGB int array, runs blurLines along rows and then columns twice,
 * each call returning a new array, and packs the final array into a new ARGB_8888 bitmap, leaving
 * the source untouched.
 */
public final class BlurUtils {

    public static Bitmap blur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            pixels = blurLines(pixels, width, height, radius, true);
            pixels = blurLines(pixels, width, height, radius, false);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Output goes to a fresh array, so every average reads only the unblurred input of this pass;
     * rows index a pixel as line*width+k, columns as k*width+line.
     */
    private static int[] blurLines(int[] in, int width, int height, int radius, boolean rows) {
        int[] out = new int[in.length];
        int lines = rows ? height : width;
        int length = rows ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clamped at the edges, so with radius 2 the pixel at i=0 averages
                // k=0..2 (count 3); radius must not be negative, or count stays zero.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int pixel = in[rows ? line * width + k : k * width + line];
                    // The unsigned shift keeps alpha 0..255; a signed shift would make alpha of
                    // 128 or more negative.
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                    count++;
                }
                out[rows ? line * width + i : i * width + line] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
        return out;
    }
}
