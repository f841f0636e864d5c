/*
 * Media helpers: getVideoSize reads a video's frame size from its metadata, with width and height
 * swapped for a video recorded rotated by 90 or 270 degrees (0x0 when it can't be read).
 */
package app.utils;

import android.media.MediaMetadataRetriever;
import android.util.Size;

public final class ImageUtils {
    private ImageUtils() {
    }

    public static Size getVideoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            return rotation == 90 || rotation == 270 ? new Size(height, width) : new Size(width, height);
        } catch (RuntimeException e) {
            return new Size(0, 0);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // released already
            }
        }
    }

    private static int parse(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }
}
