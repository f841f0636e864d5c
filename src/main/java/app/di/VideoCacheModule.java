/*
 * Registers a VideoCacheProvider under the y5.f_2 class name and adds that name to the container's
 * eager list, handing the provider this module's Context.
 */
package app.di;

import android.content.Context;

import container.DefaultContainer;

import inject.Container;

public class VideoCacheModule {
    public final Context context;

    public void register(Container c) {
        DefaultContainer module = (DefaultContainer) c;
        String name = y5.f_2.class.getName();
        module.factories.put(name, new VideoCacheProvider(this));
        module.eagerNames.add(name);
    }

    public VideoCacheModule(Context context) {
        this.context = context;
    }
}
