/*
 * Stand-in for a one-argument callback (Kotlin's Function1) under a renamed name: close is handed
 * the task to finish.
 */
package messaging;

public interface OnMessageCallback {
    void close(Object task);
}
