/* Stand-in for the paging library's PagedList under another name: the class of every built list (see s2.c0_2). */
package app.paging;

public class PagedItems<T> extends app.pagedlist.PagedItems<T> {

    public PagedItems(androidx.paging.PagedList<T> pagedList) {
        super(pagedList);
    }
}
