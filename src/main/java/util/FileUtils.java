/*
 * The file helpers under the name util.FileUtils: the same methods as files.FileUtils.
 */
package util;

public class FileUtils extends files.FileUtils {
}
