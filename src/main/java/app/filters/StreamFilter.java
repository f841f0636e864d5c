/*
 * The video filters a live stream can apply, each with its name and a preview drawn from a still
 * of the camera. The look of each preview follows the beauty options it applies: BEAUTY lightens
 * and softens, EXPOSURE brightens, SMOOTH lightens a little and OFF leaves the still as it is.
 */
package app.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

import com.smile.android.R;

public enum StreamFilter {
    BEAUTY(R.string.stream_filter_beauty, 1.1f, 12f, 0.9f),
    EXPOSURE(R.string.stream_filter_exposure, 1.25f, 25f, 1f),
    SMOOTH(R.string.stream_filter_smooth, 1.05f, 8f, 0.95f),
    OFF(R.string.stream_filter_off, 1f, 0f, 1f);

    private final int nameRes;
    private final float contrast;
    private final float brightness;
    private final float saturation;

    StreamFilter(int nameRes, float contrast, float brightness, float saturation) {
        this.nameRes = nameRes;
        this.contrast = contrast;
        this.brightness = brightness;
        this.saturation = saturation;
    }

    public int getFilterName() {
        return nameRes;
    }

    public fo.a_2 getFilterPreview(Context context, Bitmap still) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix light = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0});
        matrix.postConcat(light);
        return new fo.a_2(still, matrix);
    }
}
