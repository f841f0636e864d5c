/*
 * Touch listener that passes every touch event to a GestureDetector; the detector's result tells
 * the view whether the event was consumed.
 */
package app.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        GestureDetector gestureDetector = this.detector;
        return gestureDetector.onTouchEvent(event);
    }
}
