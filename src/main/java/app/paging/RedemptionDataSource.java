/*
 * Fetches redemptions in pages numbered from 1 and exposes each request's progress through
 * loadState. Both loads call getRedemptions: loadInitial with 1, and loadAfter with the key the
 * last result handed back, so pages advance 1, 2, 3 and so on. Unsuccessful responses and failed
 * calls pass ERROR without answering the callback. Factory builds a new source on each create()
 * and hands it to source.postValue.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import app.api.ApiService;
import app.ui.LoadState;
import com.smile.android.MainApplication;
import com.smile.android.data.models.Redemption;
import com.smile.android.data.models.Wrappers;
import oq.ApiCall;
import oq.ApiCallback;
import oq.ApiResponse;
import s2.PagingSource;
import s2.PagingSourceOwner;

public class RedemptionDataSource extends PagingSource<Integer, Redemption> {
    /**
     * IDLE at construction. Each request then passes LOADING, and afterwards LOADED or ERROR, to
     * postValue.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadAfter(LoadParams<Integer> params, final LoadCallback<Integer, Redemption> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).getRedemptions(params.key).enqueue(new ApiCallback<Wrappers.Paginated<Redemption>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Redemption>> call, ApiResponse<Wrappers.Paginated<Redemption>> response) {
                if (response.isSuccessful()) {
                    // response.body is read through its Wrappers.Collection type, and its data
                    // field holds the page's entries.
                    Wrappers.Collection container = response.body;
                    // Page 3 requested here leads to next key 4.
                    callback.onResult(container.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Redemption>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * A no-op, so nothing before the first page is loaded.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Redemption> callback) {}

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, Redemption> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).getRedemptions(1).enqueue(new ApiCallback<Wrappers.Paginated<Redemption>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Redemption>> call, ApiResponse<Wrappers.Paginated<Redemption>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Collection container = response.body;
                    // The previous key is null before page 1 and the next key is 2 after it, so
                    // the first loadAfter requests page 2.
                    callback.onResult(container.data, null, 2);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Redemption>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    public static class Factory extends PagingSourceOwner.Factory<Integer, Redemption> {
        public MutableLiveData<RedemptionDataSource> source = new MutableLiveData<>();

        @Override
        public PagingSourceOwner<Integer, Redemption> create() {
            // A new source on each call, each with its own loadState.
            RedemptionDataSource dataSource = new RedemptionDataSource();
            source.postValue(dataSource);
            return dataSource;
        }
    }
}
