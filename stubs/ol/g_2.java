/*
 * Stand-in for the Transcoder library's FilePathDataSource under its obfuscated name: the media
 * file at a path (a file:// URI is taken as its path).
 */
package ol;

public class g_2 extends e_2 {
    public g_2(String path) {
        super(path.startsWith("file://") ? path.substring("file://".length()) : path);
    }
}
