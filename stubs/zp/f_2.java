/*
 * Stand-in for commons-io's FileFileFilter under its obfuscated name (commons-io is not in the
 * build; these file filters are small enough to do the real work here): a accepts plain files (not
 * folders).
 */
package zp;

import java.io.File;

public class f_2 implements h_2 {
    public static final h_2 a = new f_2();

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
