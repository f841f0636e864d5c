/* Stand-in for the paging library's LivePagedList under another name (see s2.PagedListLiveDataBase). */
package app.pagedlist;

public class PagedListLiveDataBuilder<Key, Value> extends s2.PagedListLiveDataBase<Key, Value, app.pagedlist.PagedList<Value>> {

    public PagedListLiveDataBuilder(Object scope, Key initialKey, s2.c0_2.b_2 config, s2.m0_2<Key, Value> pagingSourceFactory,
              bp.w_2 notifyDispatcher, bp.w_2 fetchDispatcher) {
        super(scope, initialKey, config, pagingSourceFactory, notifyDispatcher, fetchDispatcher);
    }
}
