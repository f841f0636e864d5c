/*
 * Searches songs page by page for a query and a set of ids fixed at construction, and reports
 * progress through loadState. loadInitial requests page 1, and loadAfter requests the key the
 * previous result carried. Both pass query and ids unchanged to searchSongs. A page reaches the
 * callback only on a successful response; otherwise loadState receives ERROR. Factory copies its
 * ids and query into each source it creates.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import app.api.ApiService;
import app.ui.LoadState;
import com.smile.android.MainApplication;
import com.smile.android.data.models.Song;
import com.smile.android.data.models.Wrappers;
import oq.ApiCall;
import oq.ApiCallback;
import oq.ApiResponse;
import s2.PagingSource;
import s2.PagingSourceOwner;

public class SongDataSource extends PagingSource<Integer, Song> {
    /**
     * Shared by both loads. LOADING is passed on each request, then LOADED or ERROR when it ends.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadAfter(LoadParams<Integer> params, final LoadCallback<Integer, Song> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).searchSongs(query, ids, params.key).enqueue(new ApiCallback<Wrappers.Paginated<Song>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Song>> call, ApiResponse<Wrappers.Paginated<Song>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Collection container = response.body;
                    // Key 2 fetches page 2 and makes 3 the next key.
                    callback.onResult(container.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Song>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Empty body, so pages before the first are never fetched.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Song> callback) {
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, Song> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).searchSongs(query, ids, 1).enqueue(new ApiCallback<Wrappers.Paginated<Song>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Song>> call, ApiResponse<Wrappers.Paginated<Song>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Collection container = response.body;
                    // A null previous key for page 1; the next key 2 continues through loadAfter.
                    callback.onResult(container.data, null, 2);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Song>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Both fields are final and sent with every request, so changing the search needs a new
     * source.
     */
    public final Iterable<Integer> ids;

    public final String query;

    public SongDataSource(Iterable<Integer> ids, String query) {
        this.ids = ids;
        this.query = query;
    }

    public static class Factory extends PagingSourceOwner.Factory<Integer, Song> {
        public MutableLiveData<SongDataSource> source = new MutableLiveData<>();
        /**
         * The null initializers are overwritten by the constructor. The fields stay mutable, so
         * changes reach only sources created later.
         */
        public Iterable<Integer> ids = null;
        public String query = null;

        public Factory(Iterable<Integer> ids, String query) {
            this.ids = ids;
            this.query = query;
        }

        @Override
        public PagingSourceOwner<Integer, Song> create() {
            // Passes ids first, then query, matching the constructor's parameter order.
            SongDataSource dataSource = new SongDataSource(ids, query);
            source.postValue(dataSource);
            return dataSource;
        }
    }
}
