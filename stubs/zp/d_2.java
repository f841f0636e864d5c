/*
 * Stand-in for commons-io's DirectoryFileFilter under its obfuscated name (commons-io is not in
 * the build; these file filters are small enough to do the real work here): b accepts folders.
 */
package zp;

import java.io.File;

public class d_2 implements h_2 {
    public static final h_2 b = new d_2();

    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
