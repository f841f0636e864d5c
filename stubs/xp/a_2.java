/*
 * Stand-in for commons-io's FileUtils under its obfuscated name (commons-io is not in the build;
 * these file filters are small enough to do the real work here): d collects the files of a folder
 * that a filter accepts, b deletes a file or folder quietly.
 */
package xp;

import java.io.File;
import java.io.FileFilter;
import java.util.Collection;

public class a_2 {
    /** innerListFiles: folders the filter accepts are searched too, and kept when includeSubDirectories. */
    public static void d(Collection<File> files, File directory, zp.h_2 filter, boolean includeSubDirectories) {
        File[] found = directory.listFiles((FileFilter) filter);
        if (found == null) {
            return;
        }
        for (File file : found) {
            if (file.isDirectory()) {
                if (includeSubDirectories) {
                    files.add(file);
                }
                d(files, file, filter, includeSubDirectories);
            } else {
                files.add(file);
            }
        }
    }

    /** deleteQuietly: a folder's content goes first; failures are ignored. */
    public static boolean b(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    b(child);
                }
            }
        }
        return file.delete();
    }
}
