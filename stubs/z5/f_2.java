/* Stand-in for AndroidVideoCache's TotalSizeLruDiskUsage under its obfuscated name: a cache limit by total size in bytes. */
package z5;

public final class f_2 {
    public final long a;

    public f_2(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.a = maxSize;
    }
}
