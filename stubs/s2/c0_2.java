/*
 * Stand-in for the paging library's PagedList under its obfuscated name. AndroidX's PagedList
 * can't be subclassed, so this is a read-only List view of one androidx.paging.PagedList, which
 * does the loading. The PagedList names used in the app (paging.PagedList, app.pagedlist.PagedList,
 * paging.PagedItems, app.pagedlist.PagedItems, app.paging.PagedItems) extend this one in a line, and
 * every built list is an app.paging.PagedItems, so it is an instance of each of them. b_2 is
 * PagedList.Config (page size, prefetch distance, placeholders, initial load size, max size).
 */
package s2;

import java.util.AbstractList;

public class c0_2<T> extends AbstractList<T> {

    public final androidx.paging.PagedList<T> pagedList;

    public c0_2(androidx.paging.PagedList<T> pagedList) {
        this.pagedList = pagedList;
    }

    @Override
    public T get(int index) {
        return pagedList.get(index);
    }

    @Override
    public int size() {
        return pagedList.size();
    }

    public void loadAround(int index) {
        pagedList.loadAround(index);
    }

    public static class b_2 {
        public final androidx.paging.PagedList.Config config;

        public b_2(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            config = new androidx.paging.PagedList.Config.Builder()
                    .setPageSize(pageSize)
                    .setPrefetchDistance(prefetchDistance)
                    .setEnablePlaceholders(enablePlaceholders)
                    .setInitialLoadSizeHint(initialLoadSizeHint)
                    .setMaxSize(maxSize)
                    .build();
        }
    }
}
