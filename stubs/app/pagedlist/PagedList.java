/* Stand-in for the paging library's PagedList under another name (see s2.c0_2). */
package app.pagedlist;

public class PagedList<T> extends paging.PagedList<T> {

    public PagedList(androidx.paging.PagedList<T> pagedList) {
        super(pagedList);
    }
}
