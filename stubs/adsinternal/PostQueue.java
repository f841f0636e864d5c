/*
 * Stand-in for EventBus's PendingPostQueue under a renamed name: posts waiting to be delivered, in
 * order. The number is the wait, in milliseconds, the original could block for; here poll never
 * blocks.
 */
package adsinternal;

import java.util.ArrayDeque;

import events.QueuedPost;

public final class PostQueue {
    public final int maxWaitMillis;
    private final ArrayDeque<QueuedPost> posts = new ArrayDeque<>();

    public PostQueue(int maxWaitMillis) {
        this.maxWaitMillis = maxWaitMillis;
    }

    public synchronized void add(QueuedPost post) {
        if (post == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        posts.addLast(post);
    }

    public synchronized QueuedPost poll() {
        return posts.pollFirst();
    }
}
