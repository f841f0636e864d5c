/*
 * Stand-in for the ad measurement SDK's session factory under a renamed name (ad SDK, not served):
 * only held by the session controller.
 */
package factories;

public class SessionFactory {
}
