/* Stand-in for the paging library's PageKeyedDataSource under another name: hands on to androidx.paging.PageKeyedDataSource. */
package pagination;

public abstract class PageKeyedDataSource<Key, Value> extends s2.d_2<Key, Value> {
}
