/*
 * Stand-in for one of a state-machine library's shimmer states under a renamed name: it has no
 * work of its own on this host and leaves as soon as it is entered.
 */
package ui.shimmer;

import transitions.Transition;
import transitions.TransitionState;

public class FirstShimmerState extends TransitionState {
    @Override
    public void enter(Transition transition) {
        this.transition = transition;
        moveTo(Integer.MAX_VALUE);
    }
}
