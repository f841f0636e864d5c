/*
 * The last module registered at start-up. Once every other module has put its factories in the
 * container, it creates the services they marked as eager, so those exist before any screen opens.
 */
package di;

import android.content.Context;

import container.DefaultContainer;

import inject.Container;

public class CoreModule {
    public final Context context;

    public CoreModule(Context context) {
        this.context = context;
    }

    public void register(Container c) {
        ((DefaultContainer) c).createEager();
    }
}
