/*
 * Retrieves notifications in numbered pages and tracks each request through loadState. loadInitial
 * asks for page 1 and hands the paging layer 2 as the next key. loadAfter requests that key and
 * hands back the key plus one. Only a successful response delivers data to the callback; a failed
 * call or an unsuccessful response passes ERROR. Factory constructs a new source on each create()
 * and passes it to source.postValue.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import app.api.ApiService;
import app.ui.LoadState;
import com.smile.android.MainApplication;
import com.smile.android.data.models.Notification;
import com.smile.android.data.models.Wrappers;
import oq.ApiCall;
import oq.ApiCallback;
import oq.ApiResponse;
import s2.PagingSource;
import s2.PagingSourceOwner;

public class NotificationDataSource extends PagingSource<Integer, Notification> {
    /**
     * Starts at IDLE. Every load passes LOADING to postValue before enqueuing, then LOADED or ERROR from
     * the response handlers.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadAfter(LoadParams<Integer> params, final LoadCallback<Integer, Notification> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).getNotifications(params.key).enqueue(new ApiCallback<Wrappers.Paginated<Notification>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Notification>> call, ApiResponse<Wrappers.Paginated<Notification>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Collection container = response.body;
                    // For key 7, this delivers page 7 and names 8 as the next key.
                    callback.onResult(container.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Notification>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Empty, so backward loads never answer and only forward paging happens.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Notification> callback) {}

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, Notification> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).getNotifications(1).enqueue(new ApiCallback<Wrappers.Paginated<Notification>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Notification>> call, ApiResponse<Wrappers.Paginated<Notification>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Collection container = response.body;
                    // The previous key is null because page 1 is the start, and the next key 2
                    // lines up with loadAfter.
                    callback.onResult(container.data, null, 2);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            // Reached when the call itself fails rather than returning a response; the callback
            // stays uncalled.
            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Notification>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    public static class Factory extends PagingSourceOwner.Factory<Integer, Notification> {
        public MutableLiveData<NotificationDataSource> source = new MutableLiveData<>();

        @Override
        public PagingSourceOwner<Integer, Notification> create() {
            // A fresh instance on each call, starting from IDLE.
            NotificationDataSource dataSource = new NotificationDataSource();
            source.postValue(dataSource);
            return dataSource;
        }
    }
}
