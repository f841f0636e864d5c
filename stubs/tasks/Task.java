/*
 * Stand-in, under a renamed name, for a library task whose Callback is the work run when it
 * finishes.
 */
package tasks;

public class Task {
    public interface Callback {
        void run();
    }
}
