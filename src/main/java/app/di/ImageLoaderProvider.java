/*
 * Creates the w7.i_2 instance. It takes the x_2.a_2 builder that OkHttpClientModule registers and
 * builds a fresh x_2 from it. It wraps that x_2 in s7.c_2 and stores the result on a w7.i_2.a_2
 * made from the module's Context.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import container.DefaultContainer;

import inject.Container;
import inject.Factory;

import jp.x_2;

public final class ImageLoaderProvider implements Factory {
    public final ImageLoaderModule module;

    public ImageLoaderProvider(ImageLoaderModule module) {
        this.module = module;
    }

    @Override
    public final Object get(Container c) {
        ImageLoaderModule module = this.module;
        Objects.requireNonNull(module);

        x_2.a_2 clientBuilder = ((DefaultContainer) c).get(x_2.a_2.class);
        // A container that yields no builder ends here with NullPointerException, before any
        // client is built.
        Objects.requireNonNull(clientBuilder);
        x_2 httpClient = new x_2(clientBuilder);
        Context context = module.context;
        w7.i_2.a_2 imageLoaderBuilder = new w7.i_2.a_2(context, null);
        imageLoaderBuilder.b = new s7.c_2(httpClient);
        return new w7.i_2(imageLoaderBuilder, null);
    }
}
