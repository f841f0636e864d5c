/*
 * Reuses four untyped fields for unrelated jobs, and which methods work depends on the constructor
 * used. With four providers or factories it builds a Dependencies per get call or a Component per
 * create call, and with loader arguments it starts a load. With a parent and module, or values
 * assigned afterwards, it builds request or ad components. In lock mode it lazily creates and
 * caches one ClientSession. Calling a method that doesn't match the constructor fails on a cast or
 * a null lock.
 */
package app.wiring;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzcgz;

import components.Component;
import components.Settings;
import components.State;

import core.Environment;

import di.InstanceProvider;

import components.Factory;
import inject.Lazies;

import internal.AdComponent;
import internal.Checks;
import internal.ClientInfo;
import internal.ClientSession;
import internal.ComponentConfig;
import internal.FlagRegistry;
import internal.Flags;
import internal.ParentComponent;
import internal.PendingResult;
import internal.RequestComponent;
import internal.RequestLoader;
import internal.RequestModule;
import internal.ResultSupplier;

import java.util.List;
import java.util.concurrent.Executor;

import runtime.RuntimeState;

import storage.ItemStore;

import tasks.TaskQueue;

public final class DependencyProvider implements InstanceProvider, ResultSupplier, Factory { public Object executorProvider;
    public Object listenerProvider;
    public Object queueProvider;
  public Object storeProvider;

    /**
     * Locks on executorProvider and caches the session in listenerProvider, so it needs the int
     * constructor with a mode other than 1. Repeated calls return the first session regardless of
     * later arguments. The application context is preferred, falling back to the given context
     * when it is null.
     */
    public ClientSession createInstance(Context context, zzcgz zzcgz) {
        ClientSession session;
        synchronized (this.executorProvider) {
            if (this.listenerProvider == null) {
                Context applicationContext = context.getApplicationContext();
                this.listenerProvider = new ClientSession(applicationContext != null ? applicationContext : context, zzcgz,
                        (String) FlagRegistry.INSTANCE.values.get(Flags.CLIENT_NAME));
            }
            session = (ClientSession) this.listenerProvider;
        }
        return session;
    }

    @Override
    public Object get() {
        // Each call asks every provider again, so whether the parts are shared between calls
        // depends on the providers.
        return new Dependencies(
            (Executor) ((InstanceProvider) this.executorProvider).get(),
            (ItemStore) ((InstanceProvider) this.storeProvider).get(),
            (ItemListener) ((InstanceProvider) this.listenerProvider).get(),
                (TaskQueue) ((InstanceProvider) this.queueProvider).get());
  }

    @Override
    public PendingResult getResult() {
        return ((RequestLoader) this.executorProvider).load((String) this.storeProvider, (List) this.listenerProvider, (Bundle) this.queueProvider, true,
                true);
    }

    @Override
    public Object create() {
        // Settings and state are created now; the store and queue factories are passed through
        // Lazies.of instead of being invoked here.
        return new Component(
                (Settings) ((Factory) this.executorProvider).create(),
                Lazies.of((Factory) this.storeProvider),
                (State) ((Factory) this.listenerProvider).create(),
                Lazies.of((Factory) this.queueProvider));
    }

  public DependencyProvider(Object object, Object object2, Object object3, Object object4) {
      this.executorProvider = object;
      this.storeProvider = object2;
      this.listenerProvider = object3;
      this.queueProvider = object4;
  }

    // Any mode other than 1 prepares the two lock objects used by the lazy getters.
    public DependencyProvider(int i) {
        if (i != 1) {
            this.executorProvider = new Object();
            this.storeProvider = new Object();
        }
    }

    /**
     * listenerProvider and queueProvider stay null here and must be assigned before buildMetadata.
     */
    public DependencyProvider(ParentComponent parent, RequestModule module) {
        this.executorProvider = parent;
        this.storeProvider = module;
    }

    public final RequestComponent buildMetadata() {
        Checks.requireSet((Long) this.listenerProvider, Long.class);
        Checks.requireSet((String) this.queueProvider, String.class);
        return new RequestComponent((ParentComponent) this.executorProvider, (RequestModule) this.storeProvider, (Long) this.listenerProvider, (String) this.queueProvider);
    }

    public final AdComponent buildComponent() {
        Checks.requireSet((Context) this.executorProvider, Context.class);
        Checks.requireSet((Environment) this.storeProvider, Environment.class);
        Checks.requireSet((RuntimeState) this.listenerProvider, RuntimeState.class);
        Checks.requireSet((ComponentConfig) this.queueProvider, ComponentConfig.class);
        return new AdComponent((Context) this.executorProvider, (Environment) this.storeProvider, (RuntimeState) this.listenerProvider, (ComponentConfig) this.queueProvider);
  }

  /**
   * Uses storeProvider as lock and queueProvider as cache, separate from createInstance, so the
   * two methods can hold two different sessions; the name comes from ClientInfo.DEFAULT instead of
   * the flag registry.
   */
  public final ClientSession getOrCreateInstance(Context context, zzcgz zzcgz) {
    synchronized(this.storeProvider) {
        if (this.queueProvider == null) {
          Context applicationContext = context.getApplicationContext();
          this.queueProvider = new ClientSession(applicationContext != null ? applicationContext : context, zzcgz, ClientInfo.DEFAULT.getName());
        }
        return (ClientSession) this.queueProvider;
      }
  }
}
