/*
 * Stand-in for an ad SDK's embedded argument check under its obfuscated name (ad SDK, not served):
 * d throws IllegalArgumentException with the message when the condition is false.
 */
package pd;

public final class b6_2 {
    private b6_2() {
    }

    public static void d(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
