/*
 * Loads the messages of one chat page by page and reports each request's state through loadState.
 * The chat id fixed at construction goes into every getMessages call, with page 1 for loadInitial
 * and the carried key for loadAfter. A page reaches the callback only when the response is
 * successful; failures and unsuccessful responses pass ERROR instead. Factory keeps the chat id so
 * that each source it creates targets the same chat.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import app.api.ApiService;
import app.ui.LoadState;
import com.smile.android.MainApplication;
import com.smile.android.data.models.Message;
import com.smile.android.data.models.Wrappers;
import oq.ApiCall;
import oq.ApiCallback;
import oq.ApiResponse;
import s2.PagingSource;
import s2.PagingSourceOwner;

public class MessageDataSource extends PagingSource<Integer, Message> {
    /**
     * Shared by both load methods. Each request passes LOADING, then LOADED or ERROR.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadAfter(LoadParams<Integer> params, final LoadCallback<Integer, Message> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).getMessages(chatId, params.key).enqueue(new ApiCallback<Wrappers.Paginated<Message>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Message>> call, ApiResponse<Wrappers.Paginated<Message>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Collection container = response.body;
                    // The next key is params.key + 1, so page 2 leads to a request for page 3.
                    callback.onResult(container.data, params.key + 1);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Message>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Does nothing, so earlier pages are never requested.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Message> callback) {}

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, Message> callback) {
        loadState.postValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).getMessages(chatId, 1).enqueue(new ApiCallback<Wrappers.Paginated<Message>>() {
            @Override
            public void onResponse(ApiCall<Wrappers.Paginated<Message>> call, ApiResponse<Wrappers.Paginated<Message>> response) {
                if (response.isSuccessful()) {
                    Wrappers.Collection container = response.body;
                    // This is the first page: there is no previous key, and 2 is the next key to
                    // continue from.
                    callback.onResult(container.data, null, 2);
                    loadState.postValue(LoadState.LOADED);
                } else {
                    loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(ApiCall<Wrappers.Paginated<Message>> call, Throwable t) {
                loadState.postValue(LoadState.ERROR);
            }
        });
    }

    /**
     * Final, so a source never switches chats; a different chat needs a new source.
     */
    public final int chatId;

    public MessageDataSource(int chatId) {
        this.chatId = chatId;
    }

    public static class Factory extends PagingSourceOwner.Factory<Integer, Message> {
        public MutableLiveData<MessageDataSource> source = new MutableLiveData<>();
        /**
         * Final, so every source this factory creates loads the same chat.
         */
        public final int chatId;

        public Factory(int chatId) {
            this.chatId = chatId;
        }

        @Override
        public PagingSourceOwner<Integer, Message> create() {
            // A new instance each time, carrying chatId and a fresh loadState starting at IDLE.
            MessageDataSource dataSource = new MessageDataSource(chatId);
            source.postValue(dataSource);
            return dataSource;
        }
    }
}
