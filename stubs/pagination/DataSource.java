/*
 * Stand-in for the paging library's DataSource under another name: implemented by the page-keyed
 * and item-keyed sources of this package, which are AndroidX paging sources. Its Factory hands each
 * created source on to AndroidX paging (see s2.d_2.b_2).
 */
package pagination;

public interface DataSource<Key, Value> {

    abstract class Factory<Key, Value> extends paging.PagingDataSource.Factory<Key, Value> {

        public abstract DataSource<Key, Value> create();

        @Override
        @SuppressWarnings("unchecked")
        public androidx.paging.DataSource<Key, Value> newDataSource() {
            return (androidx.paging.DataSource<Key, Value>) create();
        }
    }
}
