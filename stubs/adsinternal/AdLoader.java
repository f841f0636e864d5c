/*
 * Stand-in for an ad SDK's service-backed ad loader (ad SDK, not served): its lock, state (1 idle,
 * 2 loading), whether it started, the request, the service client and the result.
 */
package adsinternal;

import com.google.android.gms.internal.ads.zzcbj;

public class AdLoader {
    public final Object lock = new Object();
    public int state = 1;
    public boolean started;
    public zzcbj request;
    public final Client client;
    public final SettableResult result = new SettableResult();

    public AdLoader(Client client) {
        this.client = client;
    }

    /** The connection to the ad service. */
    public interface Client {
        void connect();
    }
}
