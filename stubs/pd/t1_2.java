/*
 * Stand-in for an ad SDK's embedded "audio becoming noisy" receiver under its obfuscated name (ad
 * SDK, not served): keeps its owner, handler and listener.
 */
package pd;

import android.os.Handler;

public class t1_2 {
    public final Object owner;
    public final Handler handler;
    public final u1_2 listener;

    public t1_2(Object owner, Handler handler, u1_2 listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }
}
