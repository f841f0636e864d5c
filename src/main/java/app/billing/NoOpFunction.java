/*
 * A mapper that ignores its input and always returns null, shared through two instances.
 */
package app.billing;

import functions.Mapper;

public final class NoOpFunction implements Mapper {
    public static final NoOpFunction nullReturner = new NoOpFunction();
    public static final NoOpFunction nullReturnerAlt = new NoOpFunction();

    @Override
    public final Object apply(Object obj) {
        return null;
    }
}
