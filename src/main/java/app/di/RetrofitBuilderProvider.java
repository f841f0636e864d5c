/*
 * Prepares a c0_2.a_2 builder holding the base URL from the server_url resource and one converter
 * factory wrapping the container's q_2; RetrofitProvider later finishes it.
 */
package app.di;

import android.content.Context;

import com.smile.android.R;

import java.util.List;
import java.util.Objects;

import container.DefaultContainer;

import inject.Container;
import inject.Factory;

import jp.t_2;

import oq.c0_2;

import v8.q_2;

public final class RetrofitBuilderProvider implements Factory {
    public final ApiModule module;

    public RetrofitBuilderProvider(ApiModule module) {
        this.module = module;
    }

    @Override
    public final Object get(Container c) {
        ApiModule module = this.module;
        Objects.requireNonNull(module);

        q_2 mapper = ((DefaultContainer) c).get(q_2.class);
        c0_2.a_2 builder = new c0_2.a_2();

        Context context = module.context;

        String serverUrl = context.getString(R.string.server_url);
        Objects.requireNonNull(serverUrl, "baseUrl == null");
        t_2.a_2 parsed = new t_2.a_2();
        parsed.d(null, serverUrl);
        t_2 baseUrl = parsed.a();

        List<String> pathSegments = baseUrl.g;
        // A URL whose path ends in /api/ has an empty last segment and passes; one ending in /api
        // has api last and throws IllegalArgumentException.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        builder.c = baseUrl;

        // The mapper is fetched before the URL is parsed but checked only here, so a bad URL is
        // reported before a missing mapper.
        Objects.requireNonNull(mapper, "mapper == null");
        pq.a_2 converterFactory = new pq.a_2(mapper);
        builder.d.add(converterFactory);

        return builder;
    }
}
