/*
 * Stand-in for Play Core's Task under its obfuscated name: a finished task holding its result.
 * b holds the completion listeners; f() runs them once the task is complete. A success listener
 * gets the result of a complete task.
 */
package dg;

import java.util.ArrayList;
import java.util.List;

public class p {
    public final Listeners b = new Listeners();
    public boolean complete;
    public Object result;

    public p(Object result) {
        this.result = result;
        this.complete = true;
    }

    public p addOnSuccessListener(c_2 listener) {
        if (complete) {
            listener.onSuccess(result);
        }
        return this;
    }

    public void f() {
        if (complete) {
            b.flush(this);
        }
    }

    /** The queue of listeners waiting for the task. */
    public static final class Listeners {
        public final List<g_2<?>> pending = new ArrayList<>();

        public void a(g_2<?> listener) {
            pending.add(listener);
        }

        void flush(p task) {
            List<g_2<?>> run = new ArrayList<>(pending);
            pending.clear();
            for (g_2<?> listener : run) {
                listener.run(task);
            }
        }
    }
}
