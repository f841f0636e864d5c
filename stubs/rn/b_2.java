/*
 * Stand-in for RxJava's Disposable under its obfuscated name: dispose ends a subscription;
 * isDisposed tells whether it has ended (false for disposables that don't track it).
 */
package rn;

public interface b_2 {
    void dispose();

    default boolean isDisposed() {
        return false;
    }
}
