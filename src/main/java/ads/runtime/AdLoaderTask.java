/*
 * Creates a web view on the application context with the id from the registry's ids.next(), loads
 * it with the given event, and only then stores it in the registry's map under that id.
 */
package ads.runtime;

import android.content.Context;

public class AdLoaderTask implements Runnable {
    public final WebViewRegistry owner;
    public final Context context;
    public final boolean enabled;
    public final SdkMessage event;

    public AdLoaderTask(WebViewRegistry owner, Context context, boolean enabled, SdkMessage event) {
        this.owner = owner;
        this.context = context;
        this.enabled = enabled;
        this.event = event;
    }

    @Override
    public void run() {
        AdWebView webView = new AdWebView(context.getApplicationContext(), owner.ids.next(), enabled);
        webView.load(true, event);
        owner.webViews.put(webView.id, webView);
    }
}
