/*
 * Stand-in for Kotlin's EmptyIterator under a renamed name: an iterator with no elements.
 */
package core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class PacketIterator implements Iterator<Object> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
