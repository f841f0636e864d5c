/*
 * A horizontal bar for picking a time range of a video: the selected span between two handles is
 * highlighted and a marker shows the playing position. Dragging moves the nearer handle; when the
 * finger lifts, the listener gets the new range in milliseconds.
 */
package trimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class RangeSelector extends View {

    public interface Listener {
        void onRangeChanged(int startMs, int endMs);
    }

    /**
     * The listener is called only when the finger lifts, never while a handle is moving.
     */
    public final Listener listener;
    public final Paint trackPaint = new Paint();
    public final Paint rangePaint = new Paint();
    public final Paint handlePaint = new Paint();
    public final Paint positionPaint = new Paint();
    /**
     * All four values are in milliseconds. startMs and endMs are changed by update and by
     * dragging.
     */
    public int durationMs;
    public int startMs;
    public int endMs;
    public int positionMs;
    /** 0 while no handle is dragged, 1 for the start handle, 2 for the end handle. */
    public int dragging;

    public RangeSelector(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        trackPaint.setColor(Color.DKGRAY);
        rangePaint.setColor(Color.argb(160, 255, 193, 7));
        handlePaint.setColor(Color.rgb(255, 193, 7));
        positionPaint.setColor(Color.WHITE);
        // The minimum height is 48 dp, converted to pixels with the display density.
        setMinimumHeight((int) (48 * context.getResources().getDisplayMetrics().density));
    }

    public void update(int positionMs, int durationMs, int startMs, int endMs) {
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        // While a handle is being dragged, the incoming range is ignored so that playback updates
        // do not snap it back. The position and duration still update.
        if (dragging == 0) {
            this.startMs = startMs;
            this.endMs = endMs;
        }
        invalidate();
    }

    /**
     * Milliseconds are mapped linearly across the padded width, with no clamping. Example: width
     * 1000, no padding and duration 20000 put 5000 ms at x 250. A duration of zero or less puts
     * every value at the left padding.
     */
    public float toX(int ms) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (durationMs <= 0 ? 0 : width * ms / durationMs);
    }

    /**
     * This is the inverse of toX, clamped to 0..durationMs. Example: x 250 over width 1000 gives
     * 0.25 × 20000 = 5000. An x left of the padding gives 0.
     */
    public int toMs(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || durationMs <= 0) {
            return 0;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / width));
        return Math.round(fraction * durationMs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The handles are 8 dp wide. The start handle is drawn left of startMs and the end handle
        // right of endMs, so neither covers the range.
        float handle = 8 * getResources().getDisplayMetrics().density;
        canvas.drawRect(getPaddingLeft(), 0, getWidth() - getPaddingRight(), getHeight(), trackPaint);
        float start = toX(startMs);
        float end = toX(endMs);
        canvas.drawRect(start, 0, end, getHeight(), rangePaint);
        canvas.drawRect(start - handle, 0, start, getHeight(), handlePaint);
        canvas.drawRect(end, 0, end + handle, getHeight(), handlePaint);
        float position = toX(positionMs);
        // The position marker is 2 pixels wide, centred on positionMs.
        canvas.drawRect(position - 1, 0, position + 1, getHeight(), positionPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int ms = toMs(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer handle is chosen, and a tie picks the start handle. Example: with
                // start 2000 and end 8000, a touch at 5000 drags start. When start equals end, the
                // start handle is always picked.
                dragging = Math.abs(ms - startMs) <= Math.abs(ms - endMs) ? 1 : 2;
                moveHandle(ms);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveHandle(ms);
                return true;
            case MotionEvent.ACTION_UP:
                moveHandle(ms);
                // dragging is cleared before the listener runs, so a call to update from inside it
                // is not ignored.
                dragging = 0;
                listener.onRangeChanged(startMs, endMs);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag does not tell the listener. The moved handles stay until the
                // next update replaces them.
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void moveHandle(int ms) {
        if (dragging == 1) {
            // Each handle is clamped against the other, so they never cross, though the range can
            // shrink to zero. Example: with end at 6000, dragging start to 7000 stops it at 6000.
            startMs = Math.min(ms, endMs);
        } else if (dragging == 2) {
            endMs = Math.max(ms, startMs);
        }
        invalidate();
    }
}
