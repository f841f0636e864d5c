/*
 * Provides a TransitionHost with a single state, built once in the constructor from three shimmer
 * states and returned unchanged by getState.
 */
package ui.shimmer;

import transitions.TransitionHost;
import transitions.TransitionState;

public class ShimmerHost extends TransitionHost {
    public final TransitionState shimmerState;

    public ShimmerHost() {
        shimmerState = com.facebook.shimmer.a_2.Q(new FirstShimmerState(), new SecondShimmerState(), new ThirdShimmerState());
    }

    @Override public TransitionState getState() {
        return shimmerState;
    }
}
