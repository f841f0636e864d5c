/*
 * Runnable that sets a fixed view to GONE so hiding can be posted to a handler, as the recording
 * countdown does.
 */
package app.listeners;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final View view;

    public HideViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }
}
