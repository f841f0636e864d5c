/*
 * Stand-in for AndroidX's CallbackToFutureAdapter under a renamed name: the same adapter as u.b_2.
 * A Resolver attaches the Completer (a u.b_2 completer) that settles the future getFuture returns.
 */
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import u.b_2;

public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static class Completer extends b_2.a_2 {
    }

    public interface Resolver extends b_2.c_2 {
        Object attachCompleter(Completer completer) throws Exception;

        @Override
        default Object b(b_2.a_2 completer) throws Exception {
            return attachCompleter((Completer) completer);
        }
    }

    public static <T> ListenableFuture<T> getFuture(Resolver resolver) {
        return b_2.a(resolver, new Completer());
    }
}
