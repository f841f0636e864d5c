/*
 * Stand-in for the QR renderer library (not served): encodes the content with ZXing's QR encoder
 * and draws its modules, scaled to the requested size, in the requested colours.
 */
package qrrender;

import android.graphics.Bitmap;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

import qr.QrOptions;

public final class QrRenderer {
    private QrRenderer() {
    }

    /** Draws the code; the second argument (a background image) may be null. */
    public static Bitmap render(QrOptions options, Bitmap background) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(options.content, com.google.zxing.BarcodeFormat.QR_CODE,
                options.size, options.size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? options.colors.dark : options.colors.background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
