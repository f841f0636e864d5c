/*
 * Contract for objects that release what they hold when dispose is called.
 */
package core.disposal;

public interface Disposable {
    void dispose();
}
