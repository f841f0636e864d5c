/*
 * Receives the result of a lookup, such as the listener that should be told a player's state.
 */
package callbacks;

public interface ValueCallback {
    void onResult(Object value);
}
