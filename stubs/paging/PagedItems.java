/* Stand-in for the paging library's PagedList under another name (see s2.c0_2); Settings is PagedList.Config. */
package paging;

public class PagedItems<T> extends app.pagedlist.PagedList<T> {

    public PagedItems(androidx.paging.PagedList<T> pagedList) {
        super(pagedList);
    }

    public static class Settings extends s2.c0_2.b_2 {
        public Settings(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            super(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint, maxSize);
        }
    }
}
