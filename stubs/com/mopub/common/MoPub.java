/*
 * Stand-in for MoPub's SDK entry point (ad SDK, not served; no network): initialising marks the SDK
 * ready and tells the listener on the main thread.
 */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MoPub {
    private static volatile boolean initialized;

    private MoPub() {
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationFinished();
            }
        });
    }
}
