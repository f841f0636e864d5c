/*
 * Stand-in for an ad SDK's request module (ad SDK, not served).
 */
package internal;

public class RequestModule {
}
