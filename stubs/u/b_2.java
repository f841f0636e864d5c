/*
 * Stand-in for AndroidX's CallbackToFutureAdapter under its obfuscated name: a(resolver) hands the
 * resolver a Completer (a_2) and returns the future it completes; the Completer sets a value (a),
 * cancels (b) or fails (d). Built on WorkManager's SettableFuture.
 */
package u;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class b_2 {

    /** Resolver: attaches the completer; its return value is only a debug tag. */
    public interface c_2 {
        Object b(a_2 completer) throws Exception;
    }

    public static class a_2 {
        public final SettableFuture<Object> future = SettableFuture.create();

        public boolean a(Object value) {
            return future.set(value);
        }

        public boolean b() {
            return future.cancel(false);
        }

        public boolean d(Throwable error) {
            return future.setException(error);
        }
    }

    public static <T> ListenableFuture<T> a(c_2 resolver) {
        return a(resolver, new a_2());
    }

    @SuppressWarnings("unchecked")
    public static <T> ListenableFuture<T> a(c_2 resolver, a_2 completer) {
        try {
            resolver.b(completer);
        } catch (Exception e) {
            completer.d(e);
        }
        return (ListenableFuture<T>) (ListenableFuture<?>) completer.future;
    }
}
