/* Stand-in for the paging library's DataSource under another name: a page-keyed AndroidX paging source (see s2.d_2). */
package s2;

public abstract class PagingSourceOwner<Key, Value> extends d_2<Key, Value> {

    public abstract static class Factory<Key, Value> extends pagination.BaseSource.SourceFactory<Key, Value> {

        @Override
        public abstract PagingSourceOwner<Key, Value> create();
    }
}
