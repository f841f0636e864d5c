/*
 * Stand-in for AndroidX's CallbackToFutureAdapter under a renamed name: the same adapter as u.b_2,
 * whose Completion is a u.b_2 completer and whose Attacher is its resolver.
 */
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import u.b_2;

public final class FutureBridge {

    public static class Completion extends b_2.a_2 {
    }

    public interface Attacher extends b_2.c_2 {
        Object attach(Completion completion) throws Exception;

        @Override
        default Object b(b_2.a_2 completer) throws Exception {
            return attach((Completion) completer);
        }
    }

    public static <T> ListenableFuture<T> getFuture(Attacher attacher) {
        return b_2.a(attacher, new Completion());
    }
}
