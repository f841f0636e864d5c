/*
 * Stand-in for the paging library's PageKeyedDataSource under its obfuscated name: e is
 * loadInitial, c loadAfter, d loadBefore; d_2/c_2 are the load params (a = key or requested size)
 * and a_2/b_2 the callbacks. Hands each load on to androidx.paging.PageKeyedDataSource.
 */
package s2;

import java.util.List;

public abstract class z_2<Key, Value> extends s2.d_2<Key, Value> {

    /** loadInitial. */
    public abstract void e(c_2<Key> params, b_2<Key, Value> callback);

    /** loadAfter. */
    public abstract void c(d_2<Key> params, a_2<Key, Value> callback);

    /** loadBefore. */
    public abstract void d(d_2<Key> params, a_2<Key, Value> callback);

    @Override
    public final void loadInitial(LoadInitialParams<Key> params, LoadInitialCallback<Key, Value> callback) {
        e(new c_2<>(params.requestedLoadSize, params.placeholdersEnabled), new b_2<>(callback));
    }

    @Override
    public final void loadAfter(LoadParams<Key> params, LoadCallback<Key, Value> callback) {
        c(new d_2<>(params.key, params.requestedLoadSize), new a_2<>(callback));
    }

    @Override
    public final void loadBefore(LoadParams<Key> params, LoadCallback<Key, Value> callback) {
        d(new d_2<>(params.key, params.requestedLoadSize), new a_2<>(callback));
    }

    /** LoadParams: a is the page key, b the requested load size. */
    public static class d_2<Key> {
        public final Key a;
        public final int b;

        public d_2(Key a, int b) {
            this.a = a;
            this.b = b;
        }
    }

    /** LoadInitialParams: a is the requested load size, b whether placeholders are on. */
    public static class c_2<Key> {
        public final int a;
        public final boolean b;

        public c_2(int a, boolean b) {
            this.a = a;
            this.b = b;
        }
    }

    /** LoadCallback: a(data, adjacentPageKey). */
    public static class a_2<Key, Value> {
        public final LoadCallback<Key, Value> callback;

        public a_2(LoadCallback<Key, Value> callback) {
            this.callback = callback;
        }

        public void a(List<Value> data, Key adjacentPageKey) {
            callback.onResult(data, adjacentPageKey);
        }
    }

    /** LoadInitialCallback: b(data, previousPageKey, nextPageKey). */
    public static class b_2<Key, Value> {
        public final LoadInitialCallback<Key, Value> callback;

        public b_2(LoadInitialCallback<Key, Value> callback) {
            this.callback = callback;
        }

        public void b(List<Value> data, Key previousPageKey, Key nextPageKey) {
            callback.onResult(data, previousPageKey, nextPageKey);
        }
    }
}
