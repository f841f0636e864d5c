/*
 * Stand-in for Kotlin's EmptySequence under a renamed name: an iterable with no elements.
 */
package core;

import java.util.Iterator;

public class PacketIterable implements Iterable<Object> {
    @Override
    public Iterator<Object> iterator() {
        return new PacketIterator();
    }
}
