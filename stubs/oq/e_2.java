/*
 * Stand-in for Retrofit's CompletableFutureCallAdapterFactory under its obfuscated name: a service
 * method returning CompletableFuture<T> gets a future that completes with the body, or fails with
 * an IOException naming the status of an unsuccessful reply. Other return types pass.
 */
package oq;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

/**
 * Adapts CompletableFuture service methods to an enqueued call whose future completes with the
 * body.
 */
public final class e_2 extends c_2.a_2 {
    public static final c_2.a_2 a = new e_2();

    @Override
    public c_2<?, ?> a(Type returnType, Annotation[] annotations, c0_2 retrofit) {
        if (getRawType(returnType) != CompletableFuture.class) {
            return null;
        }
        // Unlike Retrofit, a Response type argument is not unwrapped here.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new c_2<Object, CompletableFuture<Object>>() {
            @Override
            public Type a() {
                return responseType;
            }

            @Override
            public CompletableFuture<Object> b(final b_2<Object> call) {
                final CompletableFuture<Object> future = new CompletableFuture<Object>() {
                    @Override
                    public boolean cancel(boolean mayInterruptIfRunning) {
                        if (mayInterruptIfRunning) {
                            call.cancel();
                        }
                        return super.cancel(mayInterruptIfRunning);
                    }
                };
                call.J(new d_2<Object>() {
                    @Override
                    public void i(b_2<Object> c, a0_2<Object> response) {
                        if (response.a()) {
                            future.complete(response.b);
                        } else {
                            // Retrofit fails with an HttpException holding the reply.
                            future.completeExceptionally(new IOException("HTTP " + response.a.M));
                        }
                    }

                    @Override
                    public void d(b_2<Object> c, Throwable t) {
                        future.completeExceptionally(t);
                    }
                });
                return future;
            }
        };
    }
}
