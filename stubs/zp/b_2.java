/*
 * Stand-in for commons-io's AgeFileFilter under its obfuscated name (commons-io is not in the
 * build; these file filters are small enough to do the real work here): accepts files last changed
 * at or before the cutoff time (milliseconds since the epoch).
 */
package zp;

import java.io.File;

public class b_2 implements h_2 {
    public final long a;

    public b_2(long cutoff) {
        this.a = cutoff;
    }

    @Override
    public boolean accept(File file) {
        // A missing file counts as not newer, as in commons-io.
        boolean newer = file.exists() && file.lastModified() > a;
        return !newer;
    }
}
