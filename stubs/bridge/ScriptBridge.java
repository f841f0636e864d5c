/*
 * Stand-in for the ad measurement SDK's JavaScript bridge under a renamed name (ad SDK, not
 * served): callMethod turns a method name and its string arguments into a javascript: URL that
 * calls the page's bridge object, and posts its load to the web view's thread.
 */
package bridge;

import android.webkit.WebView;

import app.tracking.UrlLoadTask;

public class ScriptBridge {
    public static final ScriptBridge instance = new ScriptBridge();

    public void callMethod(WebView webView, String method, String... args) {
        if (webView == null) {
            return;
        }
        StringBuilder call = new StringBuilder("javascript: if(window.omidBridge!==undefined){omidBridge.")
                .append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                call.append(',');
            }
            call.append('"').append(args[i].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        call.append(")}");
        webView.post(new UrlLoadTask(this, webView, call.toString()));
    }
}
