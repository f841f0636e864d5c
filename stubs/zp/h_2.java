/*
 * Stand-in for commons-io's IOFileFilter under its obfuscated name (commons-io is not in the
 * build; these file filters are small enough to do the real work here): a filter that accepts or
 * rejects a file, usable as both java.io filter kinds.
 */
package zp;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

public interface h_2 extends FileFilter, FilenameFilter {
    @Override
    boolean accept(File file);

    @Override
    default boolean accept(File dir, String name) {
        return accept(new File(dir, name));
    }
}
