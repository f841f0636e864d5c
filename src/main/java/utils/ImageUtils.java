/*
 * Media helpers under the name utils.ImageUtils: getDuration reads a video's length in
 * milliseconds from its metadata (0 when it can't be read). createDataSource opens a media path (or
 * file:// URI) as a transcoder data source, getVideoDuration measures a video through one in
 * milliseconds, and getVideoSize reads a video's frame size (0x0 when it can't be read).
 */
package utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Size;

import java.util.concurrent.TimeUnit;

public final class ImageUtils {
    public static long getDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                retriever.setDataSource(uri.getPath());
            } else {
                retriever.setDataSource(context, uri);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // released already
            }
        }
    }

    public static ol.c_2 createDataSource(Context context, String path) {
        return new ol.g_2(path);
    }

    public static long getVideoDuration(Context context, Uri uri) {
        long durationUs = ((ol.e_2) createDataSource(context, uri.toString())).a();
        return durationUs < 0 ? 0 : TimeUnit.MICROSECONDS.toMillis(durationUs);
    }

    public static Size getVideoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int w = width == null ? 0 : Integer.parseInt(width);
            int h = height == null ? 0 : Integer.parseInt(height);
            // A portrait video stored rotated by 90 or 270 degrees shows with its sides swapped.
            if ("90".equals(rotation) || "270".equals(rotation)) {
                return new Size(h, w);
            }
            return new Size(w, h);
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
}
