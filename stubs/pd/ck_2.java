/*
 * Stand-in for Google Mobile Ads' ad listener wrapper under its obfuscated name (ad SDK, not
 * served): holds the app's listener.
 */
package pd;

public class ck_2 {
    public final fc.c_2 listener;

    public ck_2(fc.c_2 listener) {
        this.listener = listener;
    }
}
