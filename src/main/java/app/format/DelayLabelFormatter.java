/*
 * Labels the delay slider. The slider stores the delay plus 2500 ms, so the label shows the real
 * shift in seconds with its sign: 3500 reads "+1.0s" and 1000 reads "-1.5s".
 */
package app.format;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;

public final class DelayLabelFormatter implements LabelFormatter {
    public static final DelayLabelFormatter INSTANCE = new DelayLabelFormatter();

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%+.1fs", (value - 2500f) / 1000f);
    }
}
