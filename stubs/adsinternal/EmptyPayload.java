/*
 * Stand-in for an ad SDK's empty event payload (ad SDK, not served): one shared instance.
 */
package adsinternal;

public final class EmptyPayload {
    public static final EmptyPayload INSTANCE = new EmptyPayload();

    private EmptyPayload() {
    }
}
