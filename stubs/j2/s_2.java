/*
 * Stand-in for Google Mobile Ads' start-up status under an obfuscated name (ad SDK, not served):
 * the status of a kn_2 start; kind 0 is a finished start, 5 a start whose functionality is
 * unavailable in this session.
 */
package j2;

import events.Event;

public class s_2 implements Event {
    public final Object a;
    public final int b;

    public s_2(Object state, int kind) {
        this.a = state;
        this.b = kind;
    }
}
