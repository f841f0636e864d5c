/*
 * Stand-in for Dagger's Preconditions.checkBuilderRequirement under a renamed name: a builder
 * value that was never set stops the build.
 */
package internal;

public final class Checks {
    private Checks() {
    }

    public static <T> void requireSet(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
