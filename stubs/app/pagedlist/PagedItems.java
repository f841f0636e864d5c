/* Stand-in for the paging library's PagedList under another name (see s2.c0_2). */
package app.pagedlist;

public class PagedItems<T> extends paging.PagedItems<T> {

    public PagedItems(androidx.paging.PagedList<T> pagedList) {
        super(pagedList);
    }
}
