/*
 * Stand-in for commons-io's NotFileFilter under its obfuscated name (commons-io is not in the
 * build; these file filters are small enough to do the real work here): accepts exactly the files
 * its filter rejects.
 */
package zp;

import java.io.File;

public class j_2 implements h_2 {
    public final h_2 a;

    public j_2(h_2 filter) {
        if (filter == null) {
            throw new IllegalArgumentException("The filter must not be null");
        }
        this.a = filter;
    }

    @Override
    public boolean accept(File file) {
        return !a.accept(file);
    }
}
