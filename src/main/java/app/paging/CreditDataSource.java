/*
 * Loads credits in a single request for page 1 and hands them over with no previous or next key.
 * loadAfter and loadBefore are empty, so nothing beyond that page is loaded. loadState goes from
 * IDLE to LOADING and then to LOADED or ERROR. The factory passes each new source to
 * dataSourceLiveData.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;

import com.smile.android.MainApplication;
import com.smile.android.data.models.Credit;
import com.smile.android.data.models.Wrappers;

import app.api.ApiService;
import net.ApiCall;
import net.ApiCallback;
import net.ApiResponse;
import pagination.DataSource;
import pagination.PageKeyedDataSource;
import app.ui.LoadState;

public class CreditDataSource extends PageKeyedDataSource<Integer, Credit> {

    /**
     * Only loadInitial changes it, since the other load methods do nothing.
     */
    public final MutableLiveData<LoadState> loadState
        = new MutableLiveData<LoadState>(LoadState.IDLE);

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Credit> callback) {
        loadState.postValue(LoadState.LOADING);

        ApiService service = MainApplication.serviceRegistry.get(ApiService.class);

        // Page 1 is the only page ever requested; any later pages on the server are not fetched.
        ApiCall<Wrappers.Paginated<Credit>> apiCall = service.getCredits(
            1
        );

        apiCall.enqueue(new ApiCallback<Wrappers.Paginated<Credit>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Credit>> call, ApiResponse<Wrappers.Paginated<Credit>> r) {
                if (r.isSuccessful()) {
                    Wrappers.Collection<Credit> res = r.body;
                    callback.onResult(res.data, null, null); // single page, no previous or next page
                    loadState.postValue(LoadState.LOADED);
                } else {
                    // A non-success status leaves the callback uncalled and sets ERROR.
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Credit>> call, Throwable t) {
                // A thrown failure ends in ERROR too, with the throwable dropped.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Empty, matching the null next key given by loadInitial.
     */
    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Credit> callback) {
    }

    /**
     * Empty as well, matching the null previous key.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Credit> callback) {
    }

    public static class CreditDataSourceFactory extends DataSource.Factory<Integer, Credit> {

        public MutableLiveData<CreditDataSource> dataSourceLiveData = new MutableLiveData<>();

        public CreditDataSourceFactory () {
            super();
        }

        @Override
        public DataSource<Integer, Credit> create () {
            // A new source per create call, starting at IDLE.
            CreditDataSource newSource = new CreditDataSource();
            dataSourceLiveData.postValue(newSource);
            return newSource;
        }
    };
}
