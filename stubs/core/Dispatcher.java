/*
 * Stand-in for an ad SDK internal dispatcher under a renamed name (ad SDK, not served): ties a
 * context holder to a source's configuration.
 */
package core;

public class Dispatcher {
    public final ContextHolder holder;
    public final Object config;

    public Dispatcher(ContextHolder holder, Object config) {
        this.holder = holder;
        this.config = config;
    }
}
