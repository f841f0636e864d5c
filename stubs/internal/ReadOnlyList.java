/*
 * Stand-in for Guava's ImmutableList under a renamed name (as bundled in an SDK): a list that
 * can't be changed.
 */
package internal;

public interface ReadOnlyList<T> {
    int size();

    T get(int index);
}
