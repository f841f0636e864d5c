/* File-name separators of the platform the app runs on, for reading a file's name from its path. */
package files;

import java.io.File;

public final class FileNames {
    public static final char SYSTEM_SEPARATOR = File.separatorChar;
    public static final char OTHER_SEPARATOR = SYSTEM_SEPARATOR == '\\' ? '/' : '\\';

    private FileNames() {
    }

    public static boolean isWindows() {
        return SYSTEM_SEPARATOR == '\\';
    }
}
