/*
 * Runnable that loads the given URL into the given WebView when run, so the load can be posted to
 * the WebView's thread.
 */
package app.tracking;

import android.webkit.WebView;

import bridge.ScriptBridge;

public class UrlLoadTask implements Runnable {
    public final WebView webView;
    public final String url;

    public UrlLoadTask(ScriptBridge _this, WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        webView.loadUrl(this.url);
    }
}
