/*
 * Stand-in for Google Mobile Ads' "tell the listener" task under its obfuscated name (ad SDK, not
 * served): hands the start-up status g of its kn_2 to the listener.
 */
package pd;

import events.EventListener;

public class in_2 implements Runnable {
    public final kn_2 a;
    public final EventListener b;
    public final int c;

    public in_2(kn_2 state, EventListener listener, int kind) {
        this.a = state;
        this.b = listener;
        this.c = kind;
    }

    @Override
    public void run() {
        b.onEvent(a.g);
    }
}
