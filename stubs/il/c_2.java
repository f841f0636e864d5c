/*
 * Stand-in for the Transcoder library's Transcoder under its obfuscated name: b is its shared
 * logger, which the transcode builders (il.e_2.b_2) report failures to.
 */
package il;

public final class c_2 {
    public static final fi.a_2 b = new fi.a_2("Transcoder");
}
