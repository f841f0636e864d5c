/*
 * Stand-in for the paging library's DataSource under its obfuscated name: a page-keyed AndroidX
 * paging source (see paging.DataSource). Its nested b_2 is DataSource.Factory, the root of every
 * data source factory alias in the app; asFactory() hands the factory on to AndroidX paging.
 */
package s2;

public abstract class d_2<Key, Value> extends paging.ItemSource<Key, Value>
        implements pagination.BaseSource<Key, Value> {

    public abstract static class b_2<Key, Value> {

        /** Creates a new data source. Factories under other names override newDataSource. */
        public d_2<Key, Value> a() {
            throw new UnsupportedOperationException("factory creates no data source");
        }

        /** The new data source as an AndroidX one. */
        public androidx.paging.DataSource<Key, Value> newDataSource() {
            return a();
        }

        /** This factory as an AndroidX DataSource.Factory. */
        public androidx.paging.DataSource.Factory<Key, Value> asFactory() {
            return new androidx.paging.DataSource.Factory<Key, Value>() {
                @Override
                public androidx.paging.DataSource<Key, Value> create() {
                    return newDataSource();
                }
            };
        }
    }
}
