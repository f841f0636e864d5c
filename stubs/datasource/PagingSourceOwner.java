/* Stand-in for the paging library's DataSource under another name: a page-keyed AndroidX paging source (see paging.DataSource). */
package datasource;

public abstract class PagingSourceOwner<Key, Value> extends paging.DataSource<Key, Value> {

    public final paging.DataSource.InvalidateTracker invalidateTracker = b;
}
