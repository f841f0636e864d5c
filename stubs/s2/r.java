/* Stand-in for the paging library's LivePagedList under its obfuscated name (see s2.PagedListLiveDataBase). */
package s2;

public class r<Key, Value> extends PagedListLiveDataBase<Key, Value, c0_2<Value>> {

    public r(Object scope, Key initialKey, c0_2.b_2 config, m0_2<Key, Value> pagingSourceFactory,
             bp.w_2 notifyDispatcher, bp.w_2 fetchDispatcher) {
        super(scope, initialKey, config, pagingSourceFactory, notifyDispatcher, fetchDispatcher);
    }
}
