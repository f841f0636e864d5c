/*
 * Stand-in for the paging library's legacy-DataSource paging-source factory under its obfuscated
 * name: keeps the data source factory and the fetch dispatcher for the list builder. The other
 * names of it (paging.PagingSourceProvider, LegacySourceFactory, LegacyPagingSourceFactory,
 * SourceFactoryFunction, app.pagedlist.PagingDataSource) extend it.
 */
package s2;

public class e_2<Key, Value> {
    public final bp.w_2 fetchDispatcher;
    public final d_2.b_2<Key, Value> factory;

    public e_2(bp.w_2 fetchDispatcher, d_2.b_2<Key, Value> factory) {
        this.fetchDispatcher = fetchDispatcher;
        this.factory = factory;
    }

    /** The data source factory as an AndroidX one. */
    public androidx.paging.DataSource.Factory<Key, Value> asFactory() {
        return factory.asFactory();
    }
}
