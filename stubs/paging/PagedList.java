/* Stand-in for the paging library's PagedList under another name (see s2.c0_2); Config and PagedListConfig are PagedList.Config. */
package paging;

public class PagedList<T> extends s2.c0_2<T> {

    public PagedList(androidx.paging.PagedList<T> pagedList) {
        super(pagedList);
    }

    public static class Config extends s2.c0_2.b_2 {
        public Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            super(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint, maxSize);
        }
    }

    public static class PagedListConfig extends s2.c0_2.b_2 {
        public PagedListConfig(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            super(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint, maxSize);
        }
    }
}
