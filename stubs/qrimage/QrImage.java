/* Stand-in for the QR renderer library's render result (not served): the drawn bitmap. */
package qrimage;

import android.graphics.Bitmap;

import java.io.File;

public class QrImage {
    public enum Kind { Still, GIF }

    public final Bitmap image;
    public final File animation;
    public final Kind kind;

    public QrImage(Bitmap image, File animation, Kind kind) {
        this.image = image;
        this.animation = animation;
        this.kind = kind;
    }
}
