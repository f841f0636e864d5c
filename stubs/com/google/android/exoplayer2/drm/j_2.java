/*
 * Stand-in for ExoPlayer's FrameworkMediaDrm under its obfuscated name: wraps the real one.
 */
package com.google.android.exoplayer2.drm;

public class j_2 implements i_2 {
    public final FrameworkMediaDrm real;

    public j_2(FrameworkMediaDrm real) {
        this.real = real;
    }
}
