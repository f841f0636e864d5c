/*
 * Receives each value of a stream of updates, such as text changes or loaded data.
 */
package listeners;

public interface ProgressListener {
    void accept(Object value);

    /**
     * The same delivery for callbacks that take edit-field text under this name; CallbackDispatcher
     * overrides it because its own accept pushes a state to a listener instead.
     */
    default void afterTextChanged(Object value) {
        accept(value);
    }
}
