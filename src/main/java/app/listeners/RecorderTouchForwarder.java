/*
 * Touch listener that re-dispatches every event it gets to a fixed TurboImageView. It returns that
 * view's result, so a touch counts as consumed only when the image view consumes it.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.munon.turboimageview.TurboImageView;

public final class RecorderTouchForwarder implements View.OnTouchListener {
    public final TurboImageView view;

    public RecorderTouchForwarder(TurboImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View target = this.view;
        return target.dispatchTouchEvent(motionEvent);
    }
}
