/*
 * Stand-in for an ad SDK internal result under a renamed name (ad SDK, not served): only cast to.
 */
package core;

public class Response {
}
