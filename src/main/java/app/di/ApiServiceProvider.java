/*
 * Creates the ApiService implementation as a dynamic Proxy whose b0 handler holds the container's
 * c0_2. First it rejects a service that is not an interface, or any generic interface in its
 * hierarchy. When retrofit.g is set, it also calls retrofit.b on each eligible method up front.
 */
package app.di;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Objects;

import app.api.ApiService;

import container.DefaultContainer;

import inject.Container;
import inject.Factory;

import oq.b0;
import oq.c0_2;
import oq.w_2;

public final class ApiServiceProvider implements Factory {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    @Override
    public final Object get(Container c) {
        c0_2 retrofit = ((DefaultContainer) c).get(c0_2.class);
        Objects.requireNonNull(retrofit);

        Class<ApiService> service = ApiService.class;
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // A breadth-first walk over ApiService and every interface it extends, so a type parameter
        // anywhere in the chain fails; if ApiService extended a generic Base, the message would
        // name Base as an interface of ApiService.
        Deque<Class<?>> check = new ArrayDeque(1);
        check.add(service);
        while (!check.isEmpty()) {
            Class<?> candidate = (Class) check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ")
                        .append(candidate.getName());
                if (candidate != service) {
                    message.append(" which is an interface of ").append(service.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }
        if (retrofit.g) {
            w_2 platform = w_2.c;
            for (Method method : service.getDeclaredMethods()) {
                // Static methods are always skipped, and default methods are skipped only when
                // platform.a is true.
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        b0 handler = new b0(retrofit, service);
        return (ApiService) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service }, handler);
    }
}
