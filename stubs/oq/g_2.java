/*
 * Stand-in for Retrofit's DefaultCallAdapterFactory under its obfuscated name: a service method
 * returning b_2<T> gets its call wrapped so that callbacks run on the callback executor (the main
 * thread on Android).
 */
package oq;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class g_2 extends c_2.a_2 {
    public final Executor a;

    public g_2(Executor callbackExecutor) {
        this.a = callbackExecutor;
    }

    @Override
    public c_2<?, ?> a(Type returnType, Annotation[] annotations, c0_2 retrofit) {
        if (getRawType(returnType) != b_2.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new c_2<Object, b_2<?>>() {
            @Override
            public Type a() {
                return responseType;
            }

            @Override
            public b_2<?> b(b_2<Object> call) {
                return g_2.this.a == null ? call : new ExecutorCallbackCall<>(g_2.this.a, call);
            }
        };
    }
}
