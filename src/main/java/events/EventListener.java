/*
 * Told once something it waits for has happened, such as the end of the ad SDK's start-up.
 */
package events;

public interface EventListener {
    void onEvent(Event event);
}
