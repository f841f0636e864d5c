/*
 * Stand-in for Guava's RegularImmutableList under a renamed name: a fixed array of elements and
 * their count.
 */
package internal;

public final class FixedList<T> implements ReadOnlyList<T> {
    public final Object[] elements;
    public final int count;

    @SafeVarargs
    public FixedList(T... elements) {
        this.elements = elements.clone();
        this.count = elements.length;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + count);
        }
        return (T) elements[index];
    }
}
