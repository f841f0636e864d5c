/*
 * Registers an ImageLoaderProvider under the w7.i_2 class name; unlike VideoCacheModule, it adds
 * nothing to the eager list.
 */
package app.di;

import android.content.Context;

import container.DefaultContainer;

import inject.Container;

public class ImageLoaderModule {
    public final Context context;

    public void register(Container c) {
        ((DefaultContainer) c).factories.put(w7.i_2.class.getName(), new ImageLoaderProvider(this));
    }

    public ImageLoaderModule(Context context) {
        this.context = context;
    }
}
