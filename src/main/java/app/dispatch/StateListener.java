/*
 * Told each new state of whatever it listens to.
 */
package app.dispatch;

public interface StateListener {
    /** One state, pushed to every listener. */
    class State {
    }

    void onStateChanged(State state);
}
