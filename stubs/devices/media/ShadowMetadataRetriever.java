/*
 * Stand-in for the media framework's MediaMetadataRetriever (a Robolectric shadow: there are no media
 * extractors here). setDataSource reads the file with ffprobe, failing as the device does on a file
 * that is no media; extractMetadata then gives its duration in milliseconds, its frame size and
 * rotation, or null for what the file doesn't hold. Registered for every run in robolectric.properties.
 */
package devices.media;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@Implements(MediaMetadataRetriever.class)
public class ShadowMetadataRetriever {
    /** ffprobe's values, e.g. width=320, height=240, rotation=-90, duration=3.000000. */
    final Map<String, String> values = new HashMap<>();

    @Implementation
    protected void setDataSource(String path) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height:stream_side_data=rotation:format=duration", "-of", "default=noprint_wrappers=1", path).start();
        for (String line : new String(process.getInputStream().readAllBytes()).split("\n")) {
            int equals = line.indexOf('=');
            if (equals > 0) {
                values.put(line.substring(0, equals), line.substring(equals + 1).trim());
            }
        }
        if (process.waitFor() != 0) {
            throw new IllegalArgumentException("setDataSource failed: " + path);
        }
    }

    @Implementation
    protected String extractMetadata(int keyCode) {
        switch (keyCode) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return values.containsKey("duration") ? "" + Math.round(Double.parseDouble(values.get("duration")) * 1000) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return values.get("width");
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return values.get("height");
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
                // ffprobe turns counter-clockwise, the device clockwise.
                return values.containsKey("width") ? "" + (360 - (int) Double.parseDouble(values.getOrDefault("rotation", "0"))) % 360 : null;
            default:
                return null;
        }
    }
}
