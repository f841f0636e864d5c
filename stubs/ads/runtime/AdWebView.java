/*
 * Stand-in for AdColony's ad web view under a renamed name (ad SDK, not served): a WebView with an
 * id. load shows the HTML that the message's payload carries under "ad_html", if any; nothing is
 * fetched.
 */
package ads.runtime;

import android.content.Context;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public final int id;
    public final boolean enabled;

    public AdWebView(Context context, int id, boolean enabled) {
        super(context);
        this.id = id;
        this.enabled = enabled;
    }

    public void load(boolean fromMessage, SdkMessage message) {
        String html = message != null ? message.payload.o("ad_html") : "";
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
