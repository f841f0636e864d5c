/*
 * Stand-in for an ad SDK's flag keys (ad SDK, not served).
 */
package internal;

public final class Flags {
    public static final String CLIENT_NAME = "client_name";

    private Flags() {
    }
}
