/*
 * A registry of receivers that runs one action on each of them; Action is that action.
 */
package listeners;

public final class ListenerRegistry {
    public interface Action {
        void perform(Object receiver);
    }
}
