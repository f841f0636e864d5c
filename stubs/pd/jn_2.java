/*
 * Stand-in for Google Mobile Ads' start-up-complete callback under its obfuscated name (ad SDK,
 * not served): a() ends the start of its kn_2 (d off, e on, status in g) and tells every listener
 * that was waiting, once.
 */
package pd;

import events.EventListener;

import java.util.ArrayList;
import java.util.List;

public class jn_2 {
    public final kn_2 a;

    public jn_2(kn_2 state) {
        this.a = state;
    }

    public void a() {
        List<EventListener> listeners;
        synchronized (a.b) {
            a.d = false;
            a.e = true;
            a.g = new j2.s_2(a, 0);
            listeners = new ArrayList<>(a.a);
            a.a.clear();
        }
        for (EventListener listener : listeners) {
            listener.onEvent(a.g);
        }
    }
}
