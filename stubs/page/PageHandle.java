/*
 * Stand-in for the ad measurement SDK's page publisher under a renamed name (ad SDK, not served):
 * a weak reference to the web view that shows a tracked ad.
 */
package page;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class PageHandle {
    public WeakReference<WebView> reference;

    public PageHandle(WebView webView) {
        this.reference = new WeakReference<>(webView);
    }

    public WebView getTarget() {
        return reference.get();
    }
}
