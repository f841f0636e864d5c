/*
 * Stand-in for the TurboImageView library's view (not served): a transparent layer of bitmaps
 * (stickers) that the user drags by touch; the one touched last is selected and outlined. a()
 * deselects all, so no outline shows while recording.
 */
package com.munon.turboimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TurboImageView extends View {

    static final class Item {
        final Bitmap bitmap;
        final RectF bounds;

        Item(Bitmap bitmap, RectF bounds) {
            this.bitmap = bitmap;
            this.bounds = bounds;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final Paint outline = new Paint();
    private Item selected;
    private float lastX, lastY;

    public TurboImageView(Context context) {
        this(context, null);
    }

    public TurboImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        outline.setColor(Color.WHITE);
    }

    /** addObject: puts the bitmap at the centre and selects it. */
    public void addObject(Context context, Bitmap bitmap) {
        float left = (getWidth() - bitmap.getWidth()) / 2f;
        float top = (getHeight() - bitmap.getHeight()) / 2f;
        selected = new Item(bitmap, new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight()));
        items.add(selected);
        invalidate();
    }

    /** deselectAll */
    public void a() {
        selected = null;
        invalidate();
    }

    /**
     * Only one-finger dragging is handled in this stub; the library's view also scales and rotates
     * the touched object with multi-touch gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = null;
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i).bounds.contains(x, y)) {
                        selected = items.get(i);
                        break;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected != null) {
                    selected.bounds.offset(x - lastX, y - lastY);
                    invalidate();
                }
                break;
        }
        lastX = x;
        lastY = y;
        return selected != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Item item : items) {
            canvas.drawBitmap(item.bitmap, null, item.bounds, null);
            if (item == selected) {
                canvas.drawRect(item.bounds, outline);
            }
        }
    }
}
