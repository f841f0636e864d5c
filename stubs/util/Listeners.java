/*
 * Stand-in for ExoPlayer's ListenerSet under another renamed name: a set of listeners that an
 * Event is sent to, one listener at a time (onResult receives each listener).
 */
package util;

import java.util.concurrent.CopyOnWriteArraySet;

public class Listeners<T> {
    public final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    public void add(T listener) {
        listeners.add(listener);
    }

    public void remove(T listener) {
        listeners.remove(listener);
    }

    public void sendEvent(Event<T> event) {
        for (T listener : listeners) {
            event.onResult(listener);
        }
    }

    public interface Event<T> {
        void onResult(T listener);
    }
}
