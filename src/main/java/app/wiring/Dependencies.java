/*
 * Immutable holder for an executor, item store, item listener and task queue, created by
 * DependencyProvider.get and read by FragmentCallback.execute.
 */
package app.wiring;

import java.util.concurrent.Executor;

import storage.ItemStore;
import tasks.TaskQueue;

public class Dependencies {
  public final Executor executor;
  public final ItemStore store;
  public final ItemListener callback;
  public final TaskQueue queue;

  public Dependencies(Executor executor, ItemStore store, ItemListener itemListener, TaskQueue queue) {
    this.executor = executor;
    this.store = store;
    this.callback = itemListener;
    this.queue = queue;
  }
}
