/*
 * Fetches the gift list in one request for page 1 and hands it over with no previous or next key.
 * loadAfter and loadBefore are empty, so the list is never extended. loadState moves from IDLE to
 * LOADING and then to LOADED or ERROR. The factory passes each new source to dataSourceLiveData.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;

import com.smile.android.MainApplication;
import com.smile.android.data.models.Gift;
import com.smile.android.data.models.Wrappers;

import app.api.ApiService;
import net.ApiCall;
import net.ApiCallback;
import net.ApiResponse;
import pagination.DataSource;
import pagination.PageKeyedDataSource;
import app.ui.LoadState;

public class GiftDataSource extends PageKeyedDataSource<Integer, Gift> {

    /**
     * Only loadInitial changes it.
     */
    public final MutableLiveData<LoadState> loadState
        = new MutableLiveData<LoadState>(LoadState.IDLE);

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Gift> callback) {
        loadState.postValue(LoadState.LOADING);

        ApiService service = MainApplication.serviceRegistry.get(ApiService.class);

        // Page 1 only; any later pages on the server are never fetched.
        ApiCall<Wrappers.Paginated<Gift>> apiCall = service.getGifts(
            1
        );

        apiCall.enqueue(new ApiCallback<Wrappers.Paginated<Gift>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Gift>> call, ApiResponse<Wrappers.Paginated<Gift>> r) {
                if (r.isSuccessful()) {
                    Wrappers.Collection<Gift> res = r.body;
                    callback.onResult(res.data, null, null); // single page, no previous or next page
                    loadState.postValue(LoadState.LOADED);
                } else {
                    // The callback is not called on a non-success status; only the error state is
                    // set.
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Gift>> call, Throwable t) {
                // A thrown failure ends in ERROR as well, with the throwable dropped.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Empty, matching the null next key from loadInitial.
     */
    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Gift> callback) {
    }

    /**
     * Empty, matching the null previous key from loadInitial.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Gift> callback) {
    }

    public static class GiftDataSourceFactory extends DataSource.Factory<Integer, Gift> {

        public MutableLiveData<GiftDataSource> dataSourceLiveData = new MutableLiveData<>();

        public GiftDataSourceFactory () {
            super();
        }

        @Override
        public DataSource<Integer, Gift> create () {
            // A new source per create call, each with a loadState at IDLE.
            GiftDataSource newSource = new GiftDataSource();
            dataSourceLiveData.postValue(newSource);
            return newSource;
        }
    };
}
