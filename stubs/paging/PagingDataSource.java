/* Stand-in for the paging library's DataSource under another name; only its Factory is used (see s2.d_2.b_2). */
package paging;

public interface PagingDataSource<Key, Value> {

    abstract class Factory<Key, Value> extends paging.DataSource.Factory<Key, Value> {
    }
}
