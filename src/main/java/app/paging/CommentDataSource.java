/*
 * Pages the comments for the clipId given at construction, calling getClipComments with page 1
 * first and then with the key returned by the previous result. Paging runs forward only. Each load
 * passes LOADING to loadState, then LOADED or ERROR from the async callback. The factory keeps the
 * clip id and builds a new source for that same clip on every create call, passing it to
 * dataSourceLiveData.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;

import com.smile.android.MainApplication;
import com.smile.android.data.models.Comment;
import com.smile.android.data.models.Wrappers;

import app.api.ApiService;
import net.ApiCall;
import net.ApiCallback;
import net.ApiResponse;
import pagination.DataSource;
import pagination.PageKeyedDataSource;
import app.ui.LoadState;

// Pages the comments of a clip
public class CommentDataSource extends PageKeyedDataSource<Integer, Comment> {

    /**
     * Fixed per source and sent with every page request, so one source only pages one clip's
     * comments.
     */
    public final int clipId;
    public final MutableLiveData<LoadState> loadState
        = new MutableLiveData<LoadState>(LoadState.IDLE);

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Comment> callback) {
        loadState.postValue(LoadState.LOADING);

        ApiService service = MainApplication.serviceRegistry.get(ApiService.class);

        ApiCall<Wrappers.Paginated<Comment>> apiCall = service.getClipComments(
            this.clipId,
            params.key
        );

        apiCall.enqueue(new ApiCallback<Wrappers.Paginated<Comment>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Comment>> call, ApiResponse<Wrappers.Paginated<Comment>> r) {
                if (r.isSuccessful()) {
                    Wrappers.Collection<Comment> res = r.body;

                    // The next key is one past the request, so after page 2 the next call asks for
                    // page 3.
                    callback.onResult(res.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    // No callback call on a non-success status; only loadState changes.
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Comment>> call, Throwable t) {
                // A thrown failure also ends in ERROR, and the throwable is not kept.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Empty: loadInitial starts at page 1 with no previous key, so there is nothing before it.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Comment> callback) {
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Comment> callback) {
        loadState.postValue(LoadState.LOADING);

        ApiService service = MainApplication.serviceRegistry.get(ApiService.class);

        // Page 1 regardless of params.
        ApiCall<Wrappers.Paginated<Comment>> apiCall = service.getClipComments(
            this.clipId,
            1
        );

        apiCall.enqueue(new ApiCallback<Wrappers.Paginated<Comment>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Comment>> call, ApiResponse<Wrappers.Paginated<Comment>> r) {
                if (r.isSuccessful()) {
                    Wrappers.Collection<Comment> res = r.body;
                    callback.onResult(res.data, null, 2); // set next page to init page + 1
                    loadState.postValue(LoadState.LOADED);
                } else {
                    // The first page gets no callback on a non-success status.
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Comment>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    public CommentDataSource (int clipId) {
        this.clipId = clipId;
    }

    public static class CommentDataSourceFactory extends DataSource.Factory<Integer, Comment> {

        public MutableLiveData<CommentDataSource> dataSourceLiveData = new MutableLiveData<>();
        /**
         * Final, and copied into each new source by create, so every source from this factory
         * pages the same clip.
         */
        public final int clipId;

        public CommentDataSourceFactory (int clipId) {
            super();
            this.clipId = clipId;
        }

        @Override
        public DataSource<Integer, Comment> create () {
            // Builds a new source per call, each with a loadState at IDLE.
            CommentDataSource newSource = new CommentDataSource(this.clipId);
            dataSourceLiveData.postValue(newSource);
            return newSource;
        }
    };
}
