/* Stand-in for the paging library's DataSource under another name: a page-keyed AndroidX paging source (see paging.DataSource). */
package paging;

public abstract class ItemSource<Key, Value> extends datasource.PagingSourceOwner<Key, Value> {

    public final DataSource.InvalidateTracker invalidationTracker = b;
}
