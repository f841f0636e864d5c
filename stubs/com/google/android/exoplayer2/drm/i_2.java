/*
 * Stand-in for ExoPlayer's ExoMediaDrm under its obfuscated name. Its nested b_2 stands in for
 * ExoMediaDrm.OnEventListener: a real event listener.
 */
package com.google.android.exoplayer2.drm;

public interface i_2 {

    interface b_2 extends ExoMediaDrm.OnEventListener {
    }
}
