/*
 * Stand-in for Google Mobile Ads' client singletons under an obfuscated name (ad SDK, not served):
 * d is the instance, and its c reads feature flags, giving each flag's own value.
 */
package pd;

public class yk_2 {
    public static final yk_2 d = new yk_2();

    public final FlagReader c = new FlagReader();

    public static class FlagReader {
        public <T> T a(io_2<T> flag) {
            return flag.b;
        }
    }
}
