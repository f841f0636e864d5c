/*
 * Receives one value at a time, such as the text of an edit field after it changes. Some
 * listeners take it as accept and others as onSuccess; each implements one of the two, and a
 * call to either reaches it.
 */
package callbacks;

public interface ProgressListener {
    default void accept(Object value) {
        onSuccess(value);
    }

    default void onSuccess(Object value) {
        accept(value);
    }
}
