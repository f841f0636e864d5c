/*
 * Stand-in for the paging library's PageKeyedDataSource under another name, with its loads,
 * params and callbacks under other names: hands each load on to androidx.paging.PageKeyedDataSource.
 */
package pagination;

import java.util.List;

public abstract class PageKeyedSource<Key, Value> extends s2.d_2<Key, Value> {

    public abstract void loadInitial(InitialParams<Key> params, InitialCallback<Key, Value> callback);

    public abstract void loadBefore(PageParams<Key> params, PageCallback<Key, Value> callback);

    public abstract void loadAfter(PageParams<Key> params, PageCallback<Key, Value> callback);

    @Override
    public final void loadInitial(LoadInitialParams<Key> params, LoadInitialCallback<Key, Value> callback) {
        loadInitial(new InitialParams<>(params.requestedLoadSize, params.placeholdersEnabled), new InitialCallback<>(callback));
    }

    @Override
    public final void loadBefore(LoadParams<Key> params, LoadCallback<Key, Value> callback) {
        loadBefore(new PageParams<>(params.key, params.requestedLoadSize), new PageCallback<>(callback));
    }

    @Override
    public final void loadAfter(LoadParams<Key> params, LoadCallback<Key, Value> callback) {
        loadAfter(new PageParams<>(params.key, params.requestedLoadSize), new PageCallback<>(callback));
    }

    public static class InitialParams<Key> {
        public final int requestedLoadSize;
        public final boolean placeholdersEnabled;

        public InitialParams(int requestedLoadSize, boolean placeholdersEnabled) {
            this.requestedLoadSize = requestedLoadSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class PageParams<Key> {
        public final Key key;
        public final int requestedLoadSize;

        public PageParams(Key key, int requestedLoadSize) {
            this.key = key;
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    public static class InitialCallback<Key, Value> {
        public final LoadInitialCallback<Key, Value> callback;

        public InitialCallback(LoadInitialCallback<Key, Value> callback) {
            this.callback = callback;
        }

        /**
         * Only the form with data and the two page keys is offered in this stub. AndroidX's
         * PageKeyedDataSource.LoadInitialCallback also has an overload that takes a position and a
         * total count, which a source needs in order to report the counts for placeholders.
         */
        public void onInitialResult(List<Value> data, Key previousPageKey, Key nextPageKey) {
            callback.onResult(data, previousPageKey, nextPageKey);
        }
    }

    public static class PageCallback<Key, Value> {
        public final LoadCallback<Key, Value> callback;

        public PageCallback(LoadCallback<Key, Value> callback) {
            this.callback = callback;
        }

        public void onResult(List<Value> data, Key adjacentPageKey) {
            callback.onResult(data, adjacentPageKey);
        }
    }
}
