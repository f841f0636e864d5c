/*
 * Stand-in for the paging library's SuspendingPagingSourceFactory under its obfuscated name:
 * carries the wrapped source factory to the list builder. The other names of it
 * (paging.SuspendingPagingSourceFactory, SuspendingSourceFactory, DispatchingSourceFactory,
 * app.pagedlist.PagingDataSourceFactory) extend it.
 */
package s2;

public class m0_2<Key, Value> {
    public final bp.w_2 dispatcher;
    public final e_2<Key, Value> source;

    public m0_2(bp.w_2 dispatcher, e_2<Key, Value> source) {
        this.dispatcher = dispatcher;
        this.source = source;
    }

    /** The data source factory as an AndroidX one. */
    public androidx.paging.DataSource.Factory<Key, Value> asFactory() {
        return source.asFactory();
    }
}
