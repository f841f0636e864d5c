/* Stand-in for the QR renderer library's render options (not served): content, size, scale and colours. */
package qr;

import qrstyle.QrColors;

public class QrOptions {
    public String content;
    public int size = 800;
    public float scale = 1.0f;
    public QrColors colors = new QrColors(false, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0);
}
