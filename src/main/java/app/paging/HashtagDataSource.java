/*
 * Fetches hashtag search results page by page for one fixed term and reports each request's
 * progress through loadState. loadInitial asks for page 1, and loadAfter asks for the key the
 * paging layer passes back. Both answer the callback only on a successful response. loadBefore
 * never answers, so paging only moves forward. Factory builds a fresh source on every create()
 * call.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import app.api.ApiService;
import app.ui.LoadState;
import com.smile.android.MainApplication;
import com.smile.android.data.models.Hashtag;
import com.smile.android.data.models.Wrappers;
import oq.ApiCall;
import oq.ApiCallback;
import oq.ApiResponse;
import s2.PagingSource;
import s2.PagingSourceOwner;

public class HashtagDataSource extends PagingSource<Integer, Hashtag> {
    /**
     * Begins at IDLE. Every load passes LOADING to postValue first, then LOADED once a page is delivered,
     * or ERROR on an unsuccessful response or a failed call.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadAfter(LoadParams<Integer> params, final LoadCallback<Integer, Hashtag> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).searchHashtags(hashtag, params.key).enqueue(new ApiCallback<Wrappers.Paginated<Hashtag>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Hashtag>> call, ApiResponse<Wrappers.Paginated<Hashtag>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Collection container = response.body;
                    // The next key is the requested page plus one, so key 2 yields 3. On the error
                    // branches the callback is not called.
                    callback.onResult(container.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Hashtag>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Hashtag> callback) {}

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, Hashtag> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).searchHashtags(hashtag, 1).enqueue(new ApiCallback<Wrappers.Paginated<Hashtag>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Hashtag>> call, ApiResponse<Wrappers.Paginated<Hashtag>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Collection container = response.body;
                    // Page 1 has no predecessor, so the previous key is null and the next key is
                    // 2, matching the +1 step in loadAfter.
                    callback.onResult(container.data, null, 2);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Hashtag>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Set once in the constructor and sent with every request.
     */
    public final String hashtag;

    public HashtagDataSource(String hashtag) {
        this.hashtag = hashtag;
    }

    public static class Factory extends PagingSourceOwner.Factory<Integer, Hashtag> {
        public MutableLiveData<HashtagDataSource> source = new MutableLiveData<>();
        /**
         * Copied into each new source. It is not final, so a change here reaches only sources
         * created afterwards.
         */
        public String hashtag;

        public Factory(String hashtag) {
            this.hashtag = hashtag;
        }

        @Override
        public PagingSourceOwner<Integer, Hashtag> create() {
            HashtagDataSource dataSource = new HashtagDataSource(hashtag);
            source.postValue(dataSource);
            return dataSource;
        }
    }
}
