/*
 * Stand-in for static helpers that the shrinker merged into one class under an obfuscated name:
 * s is Egloo's floatBuffer (hands on to com.otaliastudios.opengl.types.BuffersJvmKt), and Q chains
 * transition states into one state that enters them in turn.
 */
package com.facebook.shimmer;

import com.otaliastudios.opengl.types.BuffersJvmKt;

import java.nio.FloatBuffer;

import transitions.Transition;
import transitions.TransitionState;

public final class a_2 {
    private a_2() {
    }

    /** A direct float buffer in native order with room for size floats. */
    public static FloatBuffer s(int size) {
        return BuffersJvmKt.floatBuffer(size);
    }

    /** One state that enters each given state in order, moving on when the current one leaves. */
    public static TransitionState Q(TransitionState... states) {
        return new TransitionState() {
            int index;

            @Override
            public void enter(Transition transition) {
                this.transition = transition;
                index = 0;
                enterCurrent();
            }

            void enterCurrent() {
                if (index >= states.length) {
                    moveTo(Integer.MAX_VALUE);
                    return;
                }
                TransitionState state = states[index];
                state.listener = step -> {
                    if (step == Integer.MAX_VALUE) {
                        index++;
                        enterCurrent();
                    }
                };
                state.enter(transition);
            }
        };
    }
}
