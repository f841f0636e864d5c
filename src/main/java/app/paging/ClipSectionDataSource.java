/*
 * Pages clip sections from getClipSections, loading page 1 first and then each later page by
 * number. Paging runs forward only because loadBefore is empty. Each load passes LOADING to
 * loadState, then LOADED or ERROR from the async callback. The factory passes each new source to
 * dataSourceLiveData.
 */
package app.paging;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.smile.android.MainApplication;
import com.smile.android.data.models.ClipSection;
import com.smile.android.data.models.Wrappers;

import app.api.ApiService;
import net.ApiCall;
import net.ApiCallback;
import net.ApiResponse;
import pagination.DataSource;
import pagination.PageKeyedDataSource;
import app.ui.LoadState;

@SuppressLint("LongLogTag")
public class ClipSectionDataSource extends PageKeyedDataSource<Integer, ClipSection> {

    /**
     * Starts at IDLE; each load moves it to LOADING and then to LOADED or ERROR.
     */
    public final MutableLiveData<LoadState> loadState
        = new MutableLiveData<LoadState>(LoadState.IDLE);

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, ClipSection> callback) {
        loadState.postValue(LoadState.LOADING);

        ApiService service = MainApplication.serviceRegistry.get(ApiService.class);

        // The first argument is always null in this class; only the page number varies.
        ApiCall<Wrappers.Paginated<ClipSection>> apiCall = service.getClipSections(
            null,
            params.key
        );

        apiCall.enqueue(new ApiCallback<Wrappers.Paginated<ClipSection>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<ClipSection>> call, ApiResponse<Wrappers.Paginated<ClipSection>> r) {
                if (r.isSuccessful()) {
                    Wrappers.Collection<ClipSection> res = r.body;

                    // The next key is one past the requested page, so page 2 reports 3.
                    callback.onResult(res.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    // The callback is not called on a non-success status; only loadState records
                    // the error.
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<ClipSection>> call, Throwable t) {
                // A thrown failure ends in ERROR as well, with the throwable dropped.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Empty body, matching the null previous key given by loadInitial.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, ClipSection> callback) {
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, ClipSection> callback) {
        loadState.postValue(LoadState.LOADING);

        ApiService service = MainApplication.serviceRegistry.get(ApiService.class);

        // Always page 1, whatever params holds.
        ApiCall<Wrappers.Paginated<ClipSection>> apiCall = service.getClipSections(
            null,
            1
        );

        apiCall.enqueue(new ApiCallback<Wrappers.Paginated<ClipSection>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<ClipSection>> call, ApiResponse<Wrappers.Paginated<ClipSection>> r) {
                if (r.isSuccessful()) {
                    Wrappers.Collection<ClipSection> res = r.body;
                    callback.onResult(res.data, null, 2); // set next page to init page + 1
                    loadState.postValue(LoadState.LOADED);
                } else {
                    // On a non-success status the first page gets no callback, only the error
                    // state.
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<ClipSection>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    public static class ClipSectionDataSourceFactory extends DataSource.Factory<Integer, ClipSection> {
        public MutableLiveData<ClipSectionDataSource> dataSourceLiveData = new MutableLiveData<>();

        @Override
        public DataSource<Integer, ClipSection> create () {
            // A new source per create call, each with its own loadState at IDLE.
            ClipSectionDataSource newSource = new ClipSectionDataSource();

            dataSourceLiveData.postValue(newSource);

            return newSource;
        }
    };
}
