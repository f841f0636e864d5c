/*
 * Stand-in for ExoPlayer's ListenerSet under a renamed name: a set of listeners that an Event is
 * sent to, one listener at a time (accept receives each listener).
 */
package util;

import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerSet<T> {
    public final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    public void add(T listener) {
        listeners.add(listener);
    }

    public void remove(T listener) {
        listeners.remove(listener);
    }

    public void sendEvent(Event<T> event) {
        for (T listener : listeners) {
            event.accept(listener);
        }
    }

    public interface Event<T> {
        void accept(T listener);
    }
}
