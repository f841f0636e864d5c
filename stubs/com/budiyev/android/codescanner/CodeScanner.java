/*
 * Stand-in for the code-scanner library's CodeScanner (not served; there is no camera device here):
 * it keeps the preview state and the decode callback, and decode(text) hands a read code to the
 * callback on the main thread, as a camera frame would. Fields a (lock), p (callback), s
 * (initialized) and q (decoder) and methods h (startPreview) and b (releaseResources) carry the
 * obfuscated names the app's code uses.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import scanner.DecoderHolder;
import scanner.ScanResult;

public class CodeScanner {
    public final Object a = new Object();
    public final Context context;
    public final CodeScannerView view;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DecodeCallback p;
    public boolean s = true;
    public DecoderHolder q = new DecoderHolder();
    public boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.view = view;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }

    public void h() {
        startPreview();
    }

    public void b() {
        releaseResources();
    }

    /** A code was read: the preview stops and the callback gets its text. */
    public void decode(String text) {
        DecodeCallback callback;
        synchronized (a) {
            callback = q.decoder.callback != null ? q.decoder.callback : p;
        }
        if (!previewActive || callback == null) {
            return;
        }
        previewActive = false;
        handler.post(() -> callback.onScanned(new ScanResult(text)));
    }
}
