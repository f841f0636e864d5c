/* Stand-in for the paging library's legacy-DataSource paging-source factory under another name (see s2.e_2). */
package paging;

public class LegacyPagingSourceFactory<Key, Value> extends s2.e_2<Key, Value> {

    public LegacyPagingSourceFactory(bp.w_2 fetchDispatcher, s2.d_2.b_2<Key, Value> factory) {
        super(fetchDispatcher, factory);
    }
}
