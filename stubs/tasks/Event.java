/*
 * Stand-in for an ad SDK internal event under a renamed name (ad SDK, not served): getPayload gives
 * what it carries.
 */
package tasks;

public class Event {
    public final Object payload;

    public Event(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
