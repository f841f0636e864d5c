/*
 * Map-based service container. Modules put a Factory under the service's class name in factories
 * and may list the name in eagerNames. The first get for a name runs its factory and keeps the
 * result, so every later lookup returns the same instance; a name with no factory gives null.
 */
package container;

import inject.Container;
import inject.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultContainer implements Container {
    public final Map<String, Factory> factories = new HashMap<>();
    public final List<String> eagerNames = new ArrayList<>();
    public final Map<String, Object> instances = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return (T) get(type.getName());
    }

    /**
     * Locked, so two threads asking for the same service at once still share one instance. A
     * factory may look up its own dependencies from inside get, as the lock is re-entrant.
     */
    public synchronized Object get(String name) {
        Object instance = instances.get(name);
        if (instance == null) {
            Factory factory = factories.get(name);
            if (factory == null) {
                return null;
            }
            instance = factory.get(this);
            instances.put(name, instance);
        }
        return instance;
    }

    /**
     * Creates every service listed in eagerNames that doesn't exist yet.
     */
    public void createEager() {
        for (String name : new ArrayList<>(eagerNames)) {
            get(name);
        }
    }
}
