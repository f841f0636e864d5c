/*
 * The trimming screen's range picker: a RangeSelector filling the width, which reports the picked
 * range to the listener and is kept up to date with the playing position through update.
 */
package trimmer;

import android.content.Context;
import android.widget.FrameLayout;

public class TrimmerView extends FrameLayout {
    public final RangeSelector selector;

    public TrimmerView(Context context, RangeSelector.Listener listener) {
        super(context);
        selector = new RangeSelector(context, listener);
        addView(selector, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows positionMs within durationMs and the range startMs..endMs (all in milliseconds). */
    public void update(int positionMs, int durationMs, int startMs, int endMs) {
        selector.update(positionMs, durationMs, startMs, endMs);
    }
}
