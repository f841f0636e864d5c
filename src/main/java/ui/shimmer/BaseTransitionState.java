/*
 * Fixes the entry sequence for transition states: subclasses supply start, canStart and
 * isAlreadyActive, and enter chooses between starting and leaving.
 */
package ui.shimmer;

import transitions.Transition;
import transitions.TransitionState;

public abstract class BaseTransitionState extends TransitionState {
    public abstract void start(Transition transitionImpl);
    public abstract boolean canStart(Transition transitionImpl);
    public abstract boolean isAlreadyActive(Transition transitionImpl);

    /**
     * Stores the transition before either check runs, and both checks always run. start is called
     * only when canStart is true and isAlreadyActive is false; otherwise moveTo receives
     * Integer.MAX_VALUE.
     */
    @Override public final void enter(Transition transitionImpl) {
        transition = transitionImpl;
        final boolean isAlreadyActive = this.isAlreadyActive(transitionImpl);
        final boolean canStart = this.canStart(transitionImpl);

        final boolean canEnter = canStart && !isAlreadyActive;
        if (canEnter) {
            this.start(transitionImpl);
        } else {
            moveTo(Integer.MAX_VALUE);
        }
    }
}
