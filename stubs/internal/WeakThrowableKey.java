/*
 * Stand-in for a desugaring runtime's weak throwable key (not served): a weak reference to a
 * throwable that equals any key for the same throwable, so a map can be looked up by it.
 */
package internal;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakThrowableKey extends WeakReference<Throwable> {
    private final int hash;

    public WeakThrowableKey(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
        this.hash = System.identityHashCode(throwable);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        WeakThrowableKey other = (WeakThrowableKey) obj;
        return hash == other.hash && get() == other.get();
    }
}
