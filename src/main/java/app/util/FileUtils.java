/*
 * The file helpers under the name app.util.FileUtils: the same methods as files.FileUtils.
 */
package app.util;

public class FileUtils extends files.FileUtils {
}
