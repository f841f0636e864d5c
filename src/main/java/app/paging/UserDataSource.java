/*
 * Pages users from getFollowers for one sourceId, passing followersOnly through, starting at page
 * 1 and moving forward by page number. loadBefore is empty, so paging runs forward only. Each load
 * passes LOADING to loadState, then LOADED or ERROR from the async callback. The factory stores
 * both arguments and builds each new source from them.
 */
package app.paging;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.smile.android.MainApplication;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;

import app.api.ApiService;
import net.ApiCall;
import net.ApiCallback;
import net.ApiResponse;
import pagination.DataSource;
import pagination.PageKeyedDataSource;
import app.ui.LoadState;

@SuppressLint("LongLogTag")
public class UserDataSource extends PageKeyedDataSource<Integer, User> {

    /**
     * Both are fixed per source and sent with every request, so all pages of one source share
     * them.
     */
    public final int sourceId;
    public final boolean followersOnly;

    public final MutableLiveData<LoadState> loadState
        = new MutableLiveData<LoadState>(LoadState.IDLE);

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, User> callback) {
        loadState.postValue(LoadState.LOADING);

        ApiService service = MainApplication.serviceRegistry.get(ApiService.class);

        ApiCall<Wrappers.Paginated<User>> apiCall = service.getFollowers(
            sourceId,
            followersOnly,
            params.key
        );

        apiCall.enqueue(new ApiCallback<Wrappers.Paginated<User>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<User>> call, ApiResponse<Wrappers.Paginated<User>> r) {
                if (r.isSuccessful()) {
                    Wrappers.Collection<User> res = r.body;

                    // The next key is the requested page plus one, so page 4 reports 5.
                    callback.onResult(res.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    // On a non-success status the callback is not called; only the error state is
                    // set.
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<User>> call, Throwable t) {
                // A thrown failure also ends in ERROR, and the throwable is dropped.
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Empty: loadInitial gives no previous key.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, User> callback) {
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, User> callback) {
        loadState.postValue(LoadState.LOADING);

        ApiService service = MainApplication.serviceRegistry.get(ApiService.class);

        // Always page 1 for the first load.
        ApiCall<Wrappers.Paginated<User>> apiCall = service.getFollowers(
            sourceId,
            followersOnly,
            1
        );

        apiCall.enqueue(new ApiCallback<Wrappers.Paginated<User>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<User>> call, ApiResponse<Wrappers.Paginated<User>> r) {
                if (r.isSuccessful()) {
                    Wrappers.Collection<User> res = r.body;
                    // The first page is numbered 1 here, so forward paging continues from 2.
                    callback.onResult(res.data, null, 2); // set next page to init page + 1
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<User>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    public UserDataSource (int sourceId, boolean followersOnly) {
        this.sourceId = sourceId;
        this.followersOnly = followersOnly;
    }

    public static class UserDataSourceFactory extends DataSource.Factory<Integer, User> {

        public MutableLiveData<UserDataSource> dataSourceLiveData = new MutableLiveData<>();
        public final int sourceId;
        /**
         * Both are final and copied into each new source, so changing them needs a new factory.
         */
        public final boolean followersOnly;

        public UserDataSourceFactory (int sourceId, boolean followersOnly) {
            super();

            this.sourceId = sourceId;
            this.followersOnly = followersOnly;
        }

        @Override
        public DataSource<Integer, User> create () {
            // A new source per call, starting with loadState at IDLE.
            UserDataSource newSource = new UserDataSource(this.sourceId, this.followersOnly);

            dataSourceLiveData.postValue(newSource);

            return newSource;
        }
    };
}
