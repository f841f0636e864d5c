/*
 * The application's service registry, kept in MainApplication.serviceRegistry. It is the
 * DefaultContainer the modules fill; providers is the same map as factories, and create is another
 * name for get.
 */
package services;

import container.DefaultContainer;

import inject.Factory;

import java.util.Map;

public class ServiceRegistry extends DefaultContainer {
    public final Map<String, Factory> providers = factories;

    public <T> T create(Class<T> type) {
        return get(type);
    }
}
