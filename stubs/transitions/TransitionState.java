/*
 * Stand-in for a state-machine library's state under a renamed name: entered with a transition,
 * it later moves to a step (Integer.MAX_VALUE: leave the state), which its listener is told.
 */
package transitions;

public abstract class TransitionState {

    public interface Listener {
        void onMove(int step);
    }

    public Transition transition;
    public Listener listener;

    public abstract void enter(Transition transition);

    public void moveTo(int step) {
        if (listener != null) {
            listener.onMove(step);
        }
    }
}
