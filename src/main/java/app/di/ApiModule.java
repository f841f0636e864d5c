/*
 * Registers the builder, c0_2 and ApiService factories by class name and puts only ApiService on
 * the eager list; all three providers read this module's Context or API key.
 */
package app.di;

import android.content.Context;

import com.smile.android.R;

import app.api.ApiService;

import container.DefaultContainer;

import inject.Container;

import oq.c0_2;

public class ApiModule {
    public final Context context;

    public void register(Container c) {
        final DefaultContainer module = (DefaultContainer) c;
        module.factories.put(c0_2.a_2.class.getName(), new RetrofitBuilderProvider(this));
        module.factories.put(c0_2.class.getName(), new RetrofitProvider(this));
        String serviceName = ApiService.class.getName();
        module.factories.put(serviceName, ApiServiceProvider.INSTANCE);
        module.eagerNames.add(serviceName);
    }

    public final String apiKey;

    public ApiModule(Context context) {
        this.context = context;
        // Read once here, so AuthInterceptor sends the same key for the module's lifetime, and an
        // empty resource value leaves out the X-API-Key header.
        this.apiKey = context.getString(R.string.server_api_key);
    }
}
