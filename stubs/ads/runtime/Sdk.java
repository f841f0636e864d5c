/*
 * Stand-in for AdColony's SDK entry point under a renamed name (ad SDK, not served): the one
 * controller, and whether the SDK has been configured (it never is without an ad server).
 */
package ads.runtime;

public final class Sdk {
    static final SdkController CONTROLLER = new SdkController();
    public static volatile boolean configured;

    private Sdk() {
    }

    public static boolean isConfigured() {
        return configured;
    }

    public static SdkController controller() {
        return CONTROLLER;
    }
}
