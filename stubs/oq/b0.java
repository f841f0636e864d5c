/*
 * Stand-in for the invocation handler behind Retrofit.create under its obfuscated name: a call on
 * the service proxy runs the parsed service method with the call's arguments; Object's own methods
 * run on the handler.
 */
package oq;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class b0 implements InvocationHandler {
    public final c0_2 a;
    public final Class<?> b;

    public b0(c0_2 retrofit, Class<?> service) {
        this.a = retrofit;
        this.b = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return b.getName() + " proxy";
            }
        }
        return a.b(method).invoke(args != null ? args : new Object[0]);
    }
}
