/* Stand-in for AndroidVideoCache's Md5FileNameGenerator under its obfuscated name: the file-naming scheme (MD5 of the URL) the video cache is configured with. */
package e;

public final class a_2 {
}
