/*
 * Supplies a forward-only paged list of items and reports request progress through loadState. The
 * first page comes from getItemsByType(1, "sticker"), and every later page comes from getItemsByType
 * with the key the previous load handed back. Failed or unsuccessful requests pass ERROR and leave the
 * callback unanswered. Factory takes no arguments, builds a new source on each create() call and
 * passes it to source.postValue.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import app.api.ApiService;
import app.ui.LoadState;
import com.smile.android.MainApplication;
import com.smile.android.data.models.Item;
import com.smile.android.data.models.Wrappers;
import oq.ApiCall;
import oq.ApiCallback;
import oq.ApiResponse;
import s2.PagingSource;
import s2.PagingSourceOwner;

public class ItemDataSource extends PagingSource<Integer, Item> {
    /**
     * Each source has its own state value, shared by loadInitial and loadAfter. It receives
     * LOADING, then LOADED or ERROR, on each request.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadAfter(LoadParams<Integer> params, final LoadCallback<Integer, Item> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).getItemsByType(params.key, "sticker").enqueue(new ApiCallback<Wrappers.Paginated<Item>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Item>> call, ApiResponse<Wrappers.Paginated<Item>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Collection container = response.body;
                    // The key sent to getItemsByType is the page fetched. For key 3, the page returned
                    // here is followed by key 4.
                    callback.onResult(container.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Item>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Never calls the callback, so no pages before the first are requested.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Item> callback) {
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, Item> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).getItemsByType(1, "sticker").enqueue(new ApiCallback<Wrappers.Paginated<Item>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Item>> call, ApiResponse<Wrappers.Paginated<Item>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Collection container = response.body;
                    // A null previous key marks the first page. 2 is the next key, so the first
                    // loadAfter calls getItemsByType(2, "sticker").
                    callback.onResult(container.data, null, 2);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Item>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    public static class Factory extends PagingSourceOwner.Factory<Integer, Item> {
        public MutableLiveData<ItemDataSource> source = new MutableLiveData<>();

        @Override
        public PagingSourceOwner<Integer, Item> create() {
            // Each call yields a new instance with its own loadState.
            ItemDataSource dataSource = new ItemDataSource();
            source.postValue(dataSource);
            return dataSource;
        }
    }
}
