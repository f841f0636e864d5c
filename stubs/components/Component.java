/*
 * Stand-in for an ad SDK's Dagger component (ad SDK, not served): its settings and state, and the
 * store and queue made on first use.
 */
package components;

public class Component {
    public final Settings settings;
    public final Lazy store;
    public final State state;
    public final Lazy queue;

    public Component(Settings settings, Lazy store, State state, Lazy queue) {
        this.settings = settings;
        this.store = store;
        this.state = state;
        this.queue = queue;
    }
}
