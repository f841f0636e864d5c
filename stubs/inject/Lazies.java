/*
 * Stand-in for Dagger's DoubleCheck.lazy under a renamed name: a Lazy that asks the factory once,
 * on the first get, and keeps the value.
 */
package inject;

import components.Factory;
import components.Lazy;

public final class Lazies {
    private Lazies() {
    }

    public static Lazy of(final Factory factory) {
        return new Lazy() {
            private boolean made;
            private Object value;

            @Override
            public synchronized Object get() {
                if (!made) {
                    value = factory.create();
                    made = true;
                }
                return value;
            }
        };
    }
}
