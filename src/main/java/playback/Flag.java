/*
 * Immutable boolean holder whose equality and hash depend only on the wrapped value.
 */
package playback;

/** A boolean setting handed to {@link Renderer#enable}. */
public final class Flag {
    /** The default instance, with the value off. */
    public static final Flag OFF = new Flag(false);

    public final boolean value;

    public Flag(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Flag.class != obj.getClass()) {
            return false;
        }
        Flag other = (Flag) obj;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        // Maps true to 0 and false to 1, so the two possible values get distinct codes and equal
        // flags get equal codes.
        int value = this.value ? 0 : 1;
        return value;
    }
}
