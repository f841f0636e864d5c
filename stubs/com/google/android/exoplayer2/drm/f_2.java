/*
 * Stand-in for ExoPlayer's DrmSessionManager under its obfuscated name: an f_2 is a real
 * DrmSessionManager; a is the manager for content without DRM (DrmSessionManager.DRM_UNSUPPORTED).
 */
package com.google.android.exoplayer2.drm;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

public interface f_2 extends DrmSessionManager {

    f_2 a = wrap(DrmSessionManager.DRM_UNSUPPORTED);

    static f_2 wrap(DrmSessionManager manager) {
        if (manager instanceof f_2) {
            return (f_2) manager;
        }
        return new f_2() {
            @Override
            public void prepare() {
                manager.prepare();
            }

            @Override
            public void release() {
                manager.release();
            }

            @Nullable
            @Override
            public DrmSession acquireSession(Looper playbackLooper, @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
                return manager.acquireSession(playbackLooper, eventDispatcher, format);
            }

            @Nullable
            @Override
            public Class<? extends ExoMediaCrypto> getExoMediaCryptoType(Format format) {
                return manager.getExoMediaCryptoType(format);
            }
        };
    }

    /**
     * Stand-in for DrmSessionManager.DrmSessionReference under its obfuscated name: a real
     * reference, released once its session is no longer needed. p is a constant the decompiled
     * callers read.
     */
    interface b_2 extends DrmSessionManager.DrmSessionReference {
        int p = 0;
    }
}
