/*
 * Stand-in for the paging library's ItemKeyedDataSource under another name, with its loads,
 * params and callbacks under other names: hands each load on to androidx.paging.ItemKeyedDataSource.
 */
package pagination;

import java.util.List;

public abstract class ItemKeyedSource<Key, Value> extends androidx.paging.ItemKeyedDataSource<Key, Value>
        implements BaseSource<Key, Value> {

    public final paging.DataSource.InvalidateTracker b = new paging.DataSource.InvalidateTracker(this);
    public final paging.DataSource.InvalidateTracker tracker = b;

    public abstract void loadInitial(ItemInitialParams<Key> params, ItemInitialCallback<Value> callback);

    public abstract void loadAfter(ItemParams<Key> params, ItemCallback<Value> callback);

    public abstract void loadBefore(ItemParams<Key> params, ItemCallback<Value> callback);

    @Override
    public final void loadInitial(LoadInitialParams<Key> params, LoadInitialCallback<Value> callback) {
        loadInitial(new ItemInitialParams<>(params.requestedInitialKey, params.requestedLoadSize, params.placeholdersEnabled),
                new ItemInitialCallback<>(callback));
    }

    @Override
    public final void loadAfter(LoadParams<Key> params, LoadCallback<Value> callback) {
        loadAfter(new ItemParams<>(params.key, params.requestedLoadSize), new ItemCallback<>(callback));
    }

    @Override
    public final void loadBefore(LoadParams<Key> params, LoadCallback<Value> callback) {
        loadBefore(new ItemParams<>(params.key, params.requestedLoadSize), new ItemCallback<>(callback));
    }

    public static class ItemInitialParams<Key> {
        public final Key initialKey;
        public final int requestedLoadSize;
        public final boolean placeholdersEnabled;

        public ItemInitialParams(Key initialKey, int requestedLoadSize, boolean placeholdersEnabled) {
            this.initialKey = initialKey;
            this.requestedLoadSize = requestedLoadSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class ItemParams<Key> {
        public final Key key;
        public final int requestedLoadSize;

        public ItemParams(Key key, int requestedLoadSize) {
            this.key = key;
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    public static class ItemInitialCallback<Value> {
        public final LoadInitialCallback<Value> callback;

        public ItemInitialCallback(LoadInitialCallback<Value> callback) {
            this.callback = callback;
        }

        /**
         * Only the data-only initial result is offered in this stub. AndroidX's
         * ItemKeyedDataSource.LoadInitialCallback also has onResult(data, position, totalCount),
         * which a source needs in order to report leading and total counts for placeholders.
         */
        public void onInitialItems(List<Value> data) {
            callback.onResult(data);
        }
    }

    public static class ItemCallback<Value> {
        public final LoadCallback<Value> callback;

        public ItemCallback(LoadCallback<Value> callback) {
            this.callback = callback;
        }

        public void onItems(List<Value> data) {
            callback.onResult(data);
        }
    }
}
