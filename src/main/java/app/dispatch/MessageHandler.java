/*
 * Handles messages delivered to it one at a time.
 */
package app.dispatch;

public interface MessageHandler {
    /** One message for a handler. */
    class Message {
    }

    void handle(Message message);
}
