/*
 * Stand-in for an ad SDK internal event source under a renamed name (ad SDK, not served): config
 * is its configuration.
 */
package core;

public class EventSource {
    public Object config;
}
