/*
 * Stand-in for Google Mobile Ads' client singleton under its obfuscated name (ad SDK, not served):
 * f is the instance, b its client factory.
 */
package pd;

public class xk_2 {
    public static final xk_2 f = new xk_2();

    public final vk_2 b = new vk_2();
}
