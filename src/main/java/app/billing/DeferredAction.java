/*
 * An action kept for later, run once for its side effect when perform is called.
 */
package app.billing;

public interface DeferredAction {
    void perform();
}
