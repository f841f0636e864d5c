/*
 * Pages through live streams, one request per page, and exposes progress through loadState. Both
 * loads call getLiveStreams with a page number: loadInitial with 1, and loadAfter with the key the
 * previous result carried, so the sequence runs 1, 2, 3 and onward. Only a successful response
 * reaches the callback; anything else passes ERROR. Factory creates a fresh source each time and
 * hands it to source.postValue.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import app.api.ApiService;
import app.ui.LoadState;
import com.smile.android.MainApplication;
import com.smile.android.data.models.LiveStream;
import com.smile.android.data.models.Wrappers;
import oq.ApiCall;
import oq.ApiCallback;
import oq.ApiResponse;
import s2.PagingSource;
import s2.PagingSourceOwner;

public class LiveStreamDataSource extends PagingSource<Integer, LiveStream> {
    /**
     * Starts at IDLE and afterwards only ever receives LOADING, LOADED or ERROR from the two load
     * methods.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadAfter(LoadParams<Integer> params, final LoadCallback<Integer, LiveStream> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).getLiveStreams(params.key).enqueue(new ApiCallback<Wrappers.Paginated<LiveStream>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<LiveStream>> call, ApiResponse<Wrappers.Paginated<LiveStream>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Collection container = response.body;
                    // Requesting page 4 hands 5 to the callback as the next key.
                    callback.onResult(container.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<LiveStream>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Left empty, so the callback is never invoked and the list only grows forward.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, LiveStream> callback) {
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, LiveStream> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).getLiveStreams(1).enqueue(new ApiCallback<Wrappers.Paginated<LiveStream>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<LiveStream>> call, ApiResponse<Wrappers.Paginated<LiveStream>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Collection container = response.body;
                    // The body's data field becomes the first page. Null means nothing precedes
                    // it, and 2 is the key the next loadAfter receives.
                    callback.onResult(container.data, null, 2);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<LiveStream>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    public static class Factory extends PagingSourceOwner.Factory<Integer, LiveStream> {
        public MutableLiveData<LiveStreamDataSource> source = new MutableLiveData<>();

        @Override
        public PagingSourceOwner<Integer, LiveStream> create() {
            // Every call builds a new instance, so a newly created source starts again from IDLE.
            LiveStreamDataSource dataSource = new LiveStreamDataSource();
            source.postValue(dataSource);
            return dataSource;
        }
    }
}
