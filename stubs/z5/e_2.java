/* Stand-in for AndroidVideoCache's TotalCountLruDiskUsage under its obfuscated name: a cache limit by number of files. */
package z5;

public final class e_2 {
    public final int a;

    public e_2(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.a = maxCount;
    }
}
