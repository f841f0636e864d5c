/*
 * The file helpers under the name app.utils.FileUtils: the same methods as files.FileUtils.
 */
package app.utils;

public class FileUtils extends files.FileUtils {
}
