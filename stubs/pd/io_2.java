/*
 * Stand-in for a Google Mobile Ads feature flag under its obfuscated name (ad SDK, not served):
 * a named flag and its value.
 */
package pd;

public class io_2<T> {
    public final String a;
    public final T b;

    public io_2(String name, T value) {
        this.a = name;
        this.b = value;
    }
}
