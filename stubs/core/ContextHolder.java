/*
 * Stand-in for an ad SDK internal context holder under a renamed name (ad SDK, not served).
 */
package core;

public class ContextHolder {
    public final EventContext context;

    public ContextHolder(EventContext context) {
        this.context = context;
    }
}
