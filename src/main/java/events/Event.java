/*
 * A status handed to an EventListener, such as the ad SDK's start-up status.
 */
package events;

public interface Event {
}
