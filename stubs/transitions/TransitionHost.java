/*
 * Stand-in for a state-machine library's host under a renamed name: gives the state a transition
 * starts in.
 */
package transitions;

public abstract class TransitionHost {
    public abstract TransitionState getState();
}
