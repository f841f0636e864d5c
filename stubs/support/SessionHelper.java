/*
 * Stand-in for the ad measurement SDK's session helper under a renamed name (ad SDK, not served):
 * only held by the session controller.
 */
package support;

public class SessionHelper {
}
