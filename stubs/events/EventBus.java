/*
 * Stand-in for EventBus's internals under a renamed name: the executor that background posts run
 * on, and the delivery of one queued post by calling its subscriber's method.
 */
package events;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    public final ExecutorService executorService;

    public EventBus(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public void invokeSubscriber(QueuedPost post) {
        try {
            post.subscription.method.invoke(post.subscription.subscriber, post.event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Invoking subscriber failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}
