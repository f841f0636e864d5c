/* Stand-in for the paging library's ItemKeyedDataSource under another name: hands on to androidx.paging.ItemKeyedDataSource. */
package pagination;

public abstract class ItemKeyedDataSource<Key, Value> extends androidx.paging.ItemKeyedDataSource<Key, Value>
        implements DataSource<Key, Value> {

    public final paging.DataSource.InvalidateTracker b = new paging.DataSource.InvalidateTracker(this);
    public final paging.DataSource.InvalidateTracker tracker = b;
    public final paging.DataSource.InvalidateTracker source = b;
}
