/*
 * The file helpers under the name utils.FileUtils: the same methods as files.FileUtils.
 */
package utils;

public class FileUtils extends files.FileUtils {
}
