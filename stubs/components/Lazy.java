/*
 * Stand-in for Dagger's Lazy under a renamed name: a value made on the first get and kept.
 */
package components;

public interface Lazy {
    Object get();
}
