/*
 * Stand-in for the Transcoder library's TranscoderListener under its obfuscated name: b progress
 * (0..1), a completed (with a success code), d cancelled, c failed.
 */
package il;

public interface d_2 {
    void b(double progress);

    void a(int successCode);

    void d();

    void c(Throwable exception);
}
