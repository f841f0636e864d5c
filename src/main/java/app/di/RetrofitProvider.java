/*
 * Turns the prepared c0_2.a_2 into a c0_2. It adds an AuthInterceptor to the x_2.a_2 builder and
 * builds an x_2. It then assembles the call-adapter and converter lists around the builder's own
 * entries. RetrofitBuilderProvider must have set a base URL first, or this throws
 * IllegalStateException.
 */
package app.di;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import container.DefaultContainer;

import inject.Container;
import inject.Factory;

import jp.x_2;

import oq.c0_2;
import oq.s_2;
import oq.w_2;

public final class RetrofitProvider implements Factory {
    public final ApiModule module;

    public RetrofitProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public final Object get(Container c) {
        ApiModule apiModule = this.module;
        Objects.requireNonNull(apiModule);

        DefaultContainer module = (DefaultContainer) c;

        x_2.a_2 clientBuilder = module.get(x_2.a_2.class);
        AuthInterceptor interceptor = new AuthInterceptor(apiModule);
        Objects.requireNonNull(clientBuilder);
        // The interceptor goes into the builder's c list before the x_2 is constructed from that
        // builder.
        clientBuilder.c.add(interceptor);
        x_2 httpClient = new x_2(clientBuilder);

        c0_2.a_2 builder = module.get(c0_2.a_2.class);
        Objects.requireNonNull(builder);

        builder.b = httpClient;

        if (builder.c == null) {
            throw new IllegalStateException("Base URL required.");
        } else {
            Executor callbackExecutor =
                    builder.a.a();

            List callAdapterFactories =
                    new ArrayList<>(builder.e);

            w_2 platform = builder.a;
            Objects.requireNonNull(platform);
            oq.g_2 executorFactory =
                    new oq.g_2(callbackExecutor);

            // After the factories already in builder.e come oq.e_2.a and then the executor-backed
            // factory when platform.a is true, or only the executor-backed factory when it is
            // false.
            callAdapterFactories.addAll(platform.a
                    ? Arrays.asList(new oq.c_2.a_2[] {oq.e_2.a, executorFactory})
                    : Collections.singletonList(executorFactory));

            // Capacity example: with the one factory RetrofitBuilderProvider adds and builder.a.a
            // false, this is 1 + 1 + 0 = 2, holding oq.a_2 then pq.a_2.
            List converterFactories =
                    new ArrayList<>(
                            1
                                    + builder.d.size()
                                    + (builder.a.a ? 1 : 0));

            converterFactories.add(new oq.a_2());
            converterFactories.addAll(builder.d);
            converterFactories.addAll(
                    builder.a.a ? Collections.singletonList(s_2.a) : Collections.emptyList());

            // Both lists are wrapped unmodifiable before being handed to c0_2 with the client, the
            // base URL and the callback executor.
            return new c0_2(
                    httpClient,
                    builder.c,
                    Collections.unmodifiableList(converterFactories),
                    Collections.unmodifiableList(callAdapterFactories),
                    callbackExecutor,
                    false);
        }
    }
}
