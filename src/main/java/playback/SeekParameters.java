/*
 * Holds two non-negative tolerances that bound how far the actual seek position may fall before or
 * after the requested one, and compares them by value.
 */
package playback;

import util.Assertions;

/**
 * Parameters that apply to seeking.
 */
public final class SeekParameters {
    /**
     * Zero tolerance on both sides, so the position seeked to may be neither before nor after the
     * requested one.
     */
    public static final SeekParameters ZERO = new SeekParameters(0, 0);

    static {
        new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
        new SeekParameters(Long.MAX_VALUE, 0);
        new SeekParameters(0, Long.MAX_VALUE);
    }

    /**
     * The maximum time that the actual position seeked to may be before the requested seek position.
     */
    public final long toleranceBeforeUs;

    /**
     * The maximum time that the actual position seeked to may be after the requested seek position.
     */
    public final long toleranceAfterUs;

    /**
     * Creates new seek parameters.
     *
     * @param toleranceBeforeUs The maximum time that the actual position seeked to may be before
     *     the requested seek position.
     * @param toleranceAfterUs The maximum time that the actual position seeked to may be after the
     *     requested seek position.
     */
    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        // Negative tolerances throw through Assertions.checkArgument, for example new
        // SeekParameters(-1, 0), while zero and Long.MAX_VALUE are both accepted.
        Assertions.checkArgument(toleranceBeforeUs >= 0);
        Assertions.checkArgument(toleranceAfterUs >= 0);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, not just instanceof.
        if (obj == null || SeekParameters.class != obj.getClass()) {
            return false;
        }
        SeekParameters other = (SeekParameters) obj;
        return toleranceBeforeUs == other.toleranceBeforeUs && toleranceAfterUs == other.toleranceAfterUs;
    }

    @Override
    public int hashCode() {
        // Each long is cast to int, which keeps only its low 32 bits. For example, (1000, 500)
        // gives 1000 * 31 + 500 = 31500, and Long.MAX_VALUE becomes -1; equal objects still hash
        // equal.
        return ((int) toleranceBeforeUs * 31) + (int) toleranceAfterUs;
    }

}
