/*
 * Stand-in for the paging library's DataSource under another name. The app's data sources under
 * every alias are page-keyed or item-keyed AndroidX paging 2 sources; this one is the page-keyed
 * base and hands on to androidx.paging.PageKeyedDataSource. b is its invalidation handle
 * (b.a() invalidates the source, so the list reloads); tracker, invalidateCallbackTracker and
 * invalidateCallback are the same handle.
 */
package paging;

public abstract class DataSource<Key, Value> extends androidx.paging.PageKeyedDataSource<Key, Value> {

    public final InvalidateTracker b = new InvalidateTracker(this);
    /** The same handle under the other names the app reads it by. */
    public final InvalidateTracker tracker = b;
    public final InvalidateTracker invalidateCallbackTracker = b;
    public final InvalidateTracker invalidateCallback = b;

    /** Invalidation handle of one data source. */
    public static final class InvalidateTracker {
        public final androidx.paging.DataSource<?, ?> source;

        public InvalidateTracker(androidx.paging.DataSource<?, ?> source) {
            this.source = source;
        }

        public void a() {
            source.invalidate();
        }

        public void invalidate() {
            source.invalidate();
        }
    }

    /** Factory alias; see s2.d_2.b_2, the root of every data source factory. */
    public abstract static class Factory<Key, Value> extends s2.d_2.b_2<Key, Value> {
    }
}
