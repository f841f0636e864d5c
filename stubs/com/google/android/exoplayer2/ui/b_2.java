/*
 * Stand-in for ExoPlayer UI's PlayerControlView under its obfuscated name: wraps the real view;
 * g(show) shows or hides its controls. z0 is a constant the decompiled callers read.
 */
package com.google.android.exoplayer2.ui;

public class b_2 {
    public static final int z0 = 0;
    public final PlayerControlView view;

    public b_2(PlayerControlView view) {
        this.view = view;
    }

    public void g(boolean show) {
        if (show) {
            view.show();
        } else {
            view.hide();
        }
    }
}
