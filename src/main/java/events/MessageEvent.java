/*
 * Posted on the EventBus when a chat message arrives, so the open conversation and the thread
 * list reload. threadId names the conversation it belongs to.
 */
package events;

public class MessageEvent {
    public final int threadId;

    public MessageEvent(int threadId) {
        this.threadId = threadId;
    }
}
