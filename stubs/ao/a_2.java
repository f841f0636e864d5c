/*
 * Stand-in for RxJava's AppendOnlyLinkedArrayList under its obfuscated name: items are appended to
 * chunks of the given capacity, each chunk's extra last slot linking to the next; a is the first
 * chunk.
 */
package ao;

public class a_2<T> {
    public final int capacity;
    public final Object[] a;
    Object[] tail;
    int offset;

    public a_2(int capacity) {
        this.capacity = capacity;
        this.a = new Object[capacity + 1];
        this.tail = a;
    }

    public void a(T value) {
        if (offset == capacity) {
            Object[] next = new Object[capacity + 1];
            tail[capacity] = next;
            tail = next;
            offset = 0;
        }
        tail[offset++] = value;
    }
}
