/*
 * Stand-in for Google Mobile Ads' offline ping callback under its obfuscated name (ad SDK, not
 * served): told when a ping has been stored.
 */
package pd;

public class v40 {
    public int stored;

    public void onStored(String url) {
        stored++;
    }
}
