/*
 * Stand-in for an ad SDK's client session (ad SDK, not served): the context, SDK version and
 * client name it was opened with.
 */
package internal;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgz;

public class ClientSession {
    public final Context context;
    public final zzcgz versionInfo;
    public final String clientName;

    public ClientSession(Context context, zzcgz versionInfo, String clientName) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.clientName = clientName;
    }
}
