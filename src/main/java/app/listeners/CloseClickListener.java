/*
 * Close button of the audio adjustment screen and the sticker picker: finishes the activity held
 * as target (without a result). The kind is kept as the callers pass it; the only kind in use (0)
 * closes the screen.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}
