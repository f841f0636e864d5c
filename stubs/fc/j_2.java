/*
 * Stand-in for Google Mobile Ads' LoadAdError under its obfuscated name (ad SDK, not served).
 */
package fc;

public class j_2 extends a_2 {
    public j_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
