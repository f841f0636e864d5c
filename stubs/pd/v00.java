/*
 * Stand-in for Google Mobile Ads' rule evaluation state under its obfuscated name (ad SDK, not
 * served): c is the current variable scope.
 */
package pd;

public class v00 {
    public be.b_2 c = new be.b_2();
}
