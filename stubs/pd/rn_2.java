/*
 * Stand-in for Google Mobile Ads' built native loader under its obfuscated name (ad SDK, not
 * served; no network). q2 answers a request with the asked number of plain native ads for the
 * unit, each handed to the registered callback, then tells the listener the load succeeded, all on
 * the main thread. A unit it doesn't know (none given) gets no ads: the listener is told the load
 * failed. A fallback loader has nothing registered and answers nothing.
 */
package pd;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class rn_2 {
    public final nl_2 builder;

    public rn_2(nl_2 builder) {
        this.builder = builder;
    }

    public rn_2(sn_2 fallback) {
        this.builder = null;
    }

    public void q2(Object request, int count) {
        if (builder == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(builder.adUnitId)) {
                if (builder.listener != null) {
                    builder.listener.listener.c(new fc.j_2(1, "Invalid ad unit id", "com.google.android.gms.ads"));
                }
                return;
            }
            for (int i = 0; i < count; i++) {
                if (builder.adCallback != null) {
                    builder.adCallback.callback.onAdLoaded(new qc.b_2(builder.adUnitId));
                }
            }
            if (builder.listener != null) {
                builder.listener.listener.g();
            }
        });
    }
}
