/* Posted on the EventBus when a live stream starts or stops, so the discover screen reloads its stream row. */
package events;

public class LiveStreamStartStopEvent {
    public final boolean started;

    public LiveStreamStartStopEvent(boolean started) {
        this.started = started;
    }
}
