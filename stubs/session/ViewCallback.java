/*
 * Stand-in for the ad measurement SDK's obstruction purpose under a renamed name (ad SDK, not
 * served): only held next to a tracked view.
 */
package session;

public interface ViewCallback {
}
