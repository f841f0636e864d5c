/* Stand-in for the paging library's DataSource under another name (see pagination.DataSource). */
package pagination;

public interface BaseSource<Key, Value> extends DataSource<Key, Value> {

    abstract class SourceFactory<Key, Value> extends DataSource.Factory<Key, Value> {

        @Override
        public abstract BaseSource<Key, Value> create();
    }
}
