/*
 * Stand-in for commons-io's SuffixFileFilter under its obfuscated name (commons-io is not in the
 * build; these file filters are small enough to do the real work here): accepts files whose name
 * ends with the suffix, compared with the given case rule.
 */
package zp;

import java.io.File;

public class l_2 implements h_2 {
    public final String a;
    public final xp.c_2 b;

    public l_2(String suffix, xp.c_2 caseSensitivity) {
        if (suffix == null) {
            throw new IllegalArgumentException("The suffix must not be null");
        }
        this.a = suffix;
        this.b = caseSensitivity == null ? xp.c_2.SENSITIVE : caseSensitivity;
    }

    @Override
    public boolean accept(File file) {
        return b.a(file.getName(), a);
    }
}
