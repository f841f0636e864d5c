/*
 * Stand-in for the reactive library's Disposable under a renamed name: a subscription that stops
 * delivering once dispose is called.
 */
package reactive;

public interface Disposable {
    void dispose();
}
