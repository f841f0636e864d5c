/* Stand-in for the paging library's PageKeyedDataSource under another name: hands on to androidx.paging.PageKeyedDataSource. */
package s2;

public abstract class PagingSource<Key, Value> extends PagingSourceOwner<Key, Value> {
}
