/*
 * Common body of the paging library's LivePagedList stand-ins (s2.r, paging.PagedListLiveData,
 * PagedListLiveDataBuilder, LivePagedList, LivePagedItems, app.pagedlist.PagedListLiveDataBuilder):
 * builds the lists with AndroidX's LivePagedListBuilder on the given fetch executor (AndroidX
 * delivers them on the main thread), rebuilding on each invalidation, and publishes each one
 * wrapped as an app.paging.PagedItems, which is an instance of every PagedList name.
 */
package s2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.paging.LivePagedListBuilder;

public class PagedListLiveDataBase<Key, Value, L extends c0_2<Value>> extends MediatorLiveData<L> {

    @SuppressWarnings("unchecked")
    public PagedListLiveDataBase(Object scope, Key initialKey, c0_2.b_2 config, m0_2<Key, Value> pagingSourceFactory,
                                 bp.w_2 notifyDispatcher, bp.w_2 fetchDispatcher) {
        LiveData<androidx.paging.PagedList<Value>> lists =
                new LivePagedListBuilder<>(pagingSourceFactory.asFactory(), config.config)
                        .setInitialLoadKey(initialKey)
                        .setFetchExecutor(fetchDispatcher.executor)
                        .build();
        addSource(lists, list -> setValue((L) new app.paging.PagedItems<>(list)));
    }
}
