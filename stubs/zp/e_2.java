/*
 * Stand-in for commons-io's FalseFileFilter under its obfuscated name (commons-io is not in the
 * build; these file filters are small enough to do the real work here): b accepts nothing.
 */
package zp;

import java.io.File;

public class e_2 implements h_2 {
    public static final h_2 b = new e_2();

    @Override
    public boolean accept(File file) {
        return false;
    }
}
