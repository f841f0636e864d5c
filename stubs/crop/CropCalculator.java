/*
 * Stand-in for CameraView's CropHelper under a renamed name: the centred rectangle of a frame that
 * has the wanted aspect ratio (the whole frame when no ratio is given).
 */
package crop;

import android.graphics.Rect;

import geometry.AspectRatio;
import geometry.Size;

public final class CropCalculator {
    private CropCalculator() {
    }

    public static Rect computeCrop(Size size, AspectRatio ratio) {
        int width = size.width;
        int height = size.height;
        if (ratio == null || ratio.toFloat() == (float) width / height) {
            return new Rect(0, 0, width, height);
        }
        if ((float) width / height > ratio.toFloat()) {
            int cropped = Math.round(height * ratio.toFloat());
            int left = (width - cropped) / 2;
            return new Rect(left, 0, left + cropped, height);
        }
        int cropped = Math.round(width / ratio.toFloat());
        int top = (height - cropped) / 2;
        return new Rect(0, top, width, top + cropped);
    }
}
