/*
 * Stand-in for an ad SDK's request starter (ad SDK, not served): starts an ad request.
 */
package adsinternal;

import com.google.android.gms.internal.ads.zzcbj;

public interface RequestStarter {
    ResultFuture start(zzcbj request);
}
