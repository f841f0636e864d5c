/*
 * Registers an OkHttpClientProvider under the x_2.a_2 class name, which ImageLoaderProvider and
 * RetrofitProvider both look up from the container.
 */
package app.di;

import android.content.Context;

import container.DefaultContainer;

import inject.Container;

import jp.x_2;

public class OkHttpClientModule {
    public final Context context;

    public void register(Container c) {
        ((DefaultContainer) c).factories.put(x_2.a_2.class.getName(), new OkHttpClientProvider(this));
    }

    public OkHttpClientModule(Context context) {
        this.context = context;
    }
}
