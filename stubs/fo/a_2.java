/*
 * Stand-in for the image filter library's filtered picture under its obfuscated name: draws the
 * source bitmap through a colour matrix once and hands the result out through a().
 */
package fo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class a_2 {
    private final Bitmap result;

    public a_2(Bitmap source, ColorMatrix matrix) {
        if (source == null) {
            result = null;
            return;
        }
        result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
    }

    /** The filtered picture, or null when there was no source. */
    public Bitmap a() {
        return result;
    }
}
