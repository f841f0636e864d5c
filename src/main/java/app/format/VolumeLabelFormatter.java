/*
 * Labels the volume slider with its value as a percentage, so 100 reads "100%".
 */
package app.format;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;

public final class VolumeLabelFormatter implements LabelFormatter {
    public static final VolumeLabelFormatter INSTANCE = new VolumeLabelFormatter();

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%d%%", Math.round(value));
    }
}
