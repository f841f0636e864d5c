/*
 * Stand-in for the mp4composer library's watermark filter (not served): a bitmap stamped on every
 * frame in one corner of the video.
 */
package app.mp4.filter;

import android.graphics.Bitmap;

public class WatermarkFilter {

    public enum Position { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    public final Bitmap bitmap;
    public final Position position;

    public WatermarkFilter(Bitmap bitmap, Position position) {
        this.bitmap = bitmap;
        this.position = position;
    }

    /** ffmpeg's overlay placement for the position (main video W x H, stamp w x h). */
    public String overlay() {
        switch (position) {
            case LEFT_TOP:
                return "overlay=0:0";
            case RIGHT_TOP:
                return "overlay=W-w:0";
            case RIGHT_BOTTOM:
                return "overlay=W-w:H-h";
            default:
                return "overlay=0:H-h";
        }
    }
}
